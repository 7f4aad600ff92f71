/*
 * Declares one plain inner class, two inner classes extending the static nested InnerStatic2, and
 * two static classes nested in InnerStatic2 that extend it.
 */
package stackoverflow;

@SuppressWarnings({"NewClassNamingConvention", "unused"})
public class StaticClassStuff {
    @SuppressWarnings("InnerClassMayBeStatic")
    class Inner {}

    class Inner2 extends InnerStatic2 {}
    class Test1 extends InnerStatic2 {}
    static class InnerStatic2 {
        static class II extends InnerStatic2 {}
        static class IISS extends InnerStatic2 {}
    }
}
