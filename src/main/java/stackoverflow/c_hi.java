/*
 * Declares a static method_hi that prints "hi" and is called through the class name.
 */
package stackoverflow;

class c_hi {
    public static void method_hi() {
        System.out.println("hi");
    }
}
