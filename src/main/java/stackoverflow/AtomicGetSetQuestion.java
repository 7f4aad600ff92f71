package stackoverflow;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Function;

/**
 * This class shows how to use the method computeIfAbsent() over using a classical synchronized block.
 */
public class AtomicGetSetQuestion {
 
  static class ClassicJava {
    private static final HashMap<Class<?>, HashSet<Long>> sClass2Set = new HashMap<>();

    /**
     * With pCreate false this is a pure lookup and returns null for unknown classes. Holding the
     * map's lock makes the check and the insert one step for other callers using the same lock.
     */
    public static HashSet<Long> getSetForClass(Class<?> pClass, boolean pCreate) {
      synchronized (sClass2Set) {
        HashSet<Long> existingSet = sClass2Set.get(pClass);
        if (existingSet == null && pCreate) {
          sClass2Set.computeIfAbsent(pClass, k -> new HashSet<Long>());
          HashSet<Long> newSet = new HashSet<>();
          sClass2Set.put(pClass, newSet);
          return newSet;
        } else {
          return existingSet;
        }
      }
    }
  }
  
  static class NewerJava {
    private static final HashMap<Class<?>, HashSet<Long>> sClass2Set = new HashMap<>();

    /**
     * A null pCreationLambda means lookup only. The lambda runs while the lock is held, so it
     * should not block.
     */
    public static HashSet<Long> getSetForClass(Class<?> pClass, Function<Class<?>,HashSet<Long>> pCreationLambda) {
      synchronized (sClass2Set) {
        HashSet<Long> existingSet = sClass2Set.get(pClass);
        if (existingSet == null && pCreationLambda != null) {
          HashSet<Long> newSet = pCreationLambda.apply(pClass);
          sClass2Set.put(pClass, newSet);
          return newSet;
        } else {
          return existingSet;
        }
      }
    }
  }
  
  /**
   * computeIfAbsent returns the value already stored and runs the lambda only when the key is
   * missing.
   */
  public static void main(String[] args) {
    HashMap<String,String>map=new HashMap<>();
    // inserting key "k" with value "x"+"k"
    System.out.println(map.computeIfAbsent("k", k->"x"+k));
    // since value "xk" for key "k" already exists, this will return "xk" instead of creating new value "y"+"k"
    System.out.println(map.computeIfAbsent("k", k->"y"+k));

  }

}
