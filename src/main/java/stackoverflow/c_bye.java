/*
 * Declares an instance method named method_hi that prints "bye" and needs an object to call.
 */
package stackoverflow;

class c_bye {
    public void method_hi() {
        System.out.println("bye");
    }
}
