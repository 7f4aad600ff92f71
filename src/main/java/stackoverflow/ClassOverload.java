/*
 * Prints any value with its runtime class name. Each primitive overload boxes its argument with
 * the matching valueOf and forwards to the Object version, so 5 reports Integer and 5L reports
 * Long.
 */
package stackoverflow;

public class ClassOverload {



  public static void myMethod(Object pObject) {
    // A null argument prints type null instead of failing on getClass.
    String type = pObject == null ? null : pObject.getClass().getSimpleName();
    System.out.println("ClassOverload.myMethod(" + pObject + ") of type " + type);
  }
  
  public static void myMethod(boolean pValue) {
    myMethod(Boolean.valueOf(pValue));
  }
  
  public static void myMethod(byte pValue) {
    myMethod(Byte.valueOf(pValue));
  }
  
  public static void myMethod(short pValue) {
    myMethod(Short.valueOf(pValue));
  }
  
  public static void myMethod(int pValue) {
    myMethod(Integer.valueOf(pValue));
  }
  
  public static void myMethod(long pValue) {
    myMethod(Long.valueOf(pValue));
  }
  
  public static void myMethod(float pValue) {
    myMethod(Float.valueOf(pValue));
  }
  
  public static void myMethod(double pValue) {
    myMethod(Double.valueOf(pValue));
  }
}
