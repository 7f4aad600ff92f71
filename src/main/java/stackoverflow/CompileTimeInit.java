/*
 * Prints the fully qualified name of ArrayList three ways: from two static constants set when the
 * class initializes and from a Class object read inside main, giving the same name each time.
 */
package stackoverflow;

import java.util.ArrayList;

public class CompileTimeInit {

  // different ways of defining the class name of class ArrayList.class
  public static final String ARRAYLIST_CLASS_NAME = ArrayList.class.getName();
  public static final String ARRAYLIST_CLASS_NAME_LAZY_INIT = ArrayList.class.getName();


  public static void main(String[] args) {

    System.out.println("1:\t" + CompileTimeInit.ARRAYLIST_CLASS_NAME);
    System.out.println("2:\t" + CompileTimeInit.ARRAYLIST_CLASS_NAME_LAZY_INIT);
    
    Class c = ArrayList.class;
    String className = c.getName();
    System.out.println("3:\t" + className);

  }

}
