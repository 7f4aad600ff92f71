package stackoverflow;

import java.util.HashMap;

/**
 * This class demonstrates compile + and runtime errors with Java language.
 */
public class CompileRuntimeErrors {

  public static void main(String[] args) {

    // Keys are Strings, so only String lookups can match.
    HashMap<String, Integer> doublingMap = new HashMap<String, Integer>();
    doublingMap.put("3", 6);
    Integer x = doublingMap.get("3");
    System.out.println("Result for 3: " + x);

    // Compiles, but NEVER matches the key
    Integer falseX = Integer.valueOf(3);
    // get takes Object, so this compiles; Integer 3 never equals String "3", and the result is
    // null.
    Integer x2 = doublingMap.get(falseX);
    System.out.println("Wrong result for 3: " + x2);
  }

}
