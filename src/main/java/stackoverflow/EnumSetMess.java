/*
 * Turns a collection into a Set, choosing EnumSet when the given class is an enum type and HashSet
 * otherwise. main prints the set class and elements for two enum lists and one string list. Only
 * the class argument decides the branch; the elements are not inspected.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Java method to return set based on the input type being SET/LIST - maybe enumcode SET?
 */
public class EnumSetMess {
  
  public enum TestEnum1 {
    A, B, C
  }
  
  public enum TestEnum2 {
    A, B, C
  }
  
  public static void main(String[] args) {
    
    ArrayList<TestEnum1> list = new ArrayList<>();
    
    list.add(TestEnum1.A);
    list.add(TestEnum1.B);
    list.add(TestEnum1.C);

    Set<?> res = x(list, TestEnum1.class);
    System.out.println("Set: " + res.getClass().getSimpleName());
    for (Object r : res) {
      System.out.println("\t" + r);
    }
    
    ArrayList<TestEnum2> list1 = new ArrayList<>();
    
    list1.add(TestEnum2.A);
    list1.add(TestEnum2.B);
    list1.add(TestEnum2.C);
    
    Set<?> res2 = x(list1, TestEnum2.class);
    System.out.println("Set: " + res2.getClass().getSimpleName());
    for (Object r : res2) {
      System.out.println("\t" + r);
    }
    
    ArrayList<String> list2 = new ArrayList<>();
    
    list2.add("sA");
    list2.add("sB");
    list2.add("sC");
    
    Set<?> res3 = x(list2, String.class);
    System.out.println("Set: " + res3.getClass().getSimpleName());
    for (Object r : res3) {
      System.out.println("\t" + r);
    }
    

  }
  
  static Set<?> x(Collection<?>collection, Class<?> clazz) {

    // isEnum is printed only for comparison; the branch below uses isAssignableFrom instead.
    System.out.println("EnumSetMess.x(): " + clazz.isEnum());

    if (Enum.class.isAssignableFrom(clazz)) {
      @SuppressWarnings("unchecked")
      EnumSet<?> ret = EnumSet.copyOf((Collection<Enum>) collection);
      return ret;
    } else {
      // The String list lands here; HashSet iteration order need not follow insertion order.
      return new HashSet<Object>(collection);
    }

  }

}
