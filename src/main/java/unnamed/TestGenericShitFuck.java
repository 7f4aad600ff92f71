/*
 * A compile-time check of which ArrayList element types each wildcard or type-parameter signature
 * accepts. Each call in main is a combination that compiles. The loop bodies only show which type
 * the loop variable may be declared as.
 */
package unnamed;

import java.util.ArrayList;

public class TestGenericShitFuck {

    static class A {
    }
    static class B extends A {
    }
    static class C extends B {
    }

    public static void main(String[] s) {

        final ArrayList<String> strings = new ArrayList<>();
        // String is its own bound, so ArrayList<String> matches both ? extends String and ? super
        // String.
        call1(strings);
        call2(strings);
        callT1(strings);
        callT2(strings);
        callT3(strings);

        final ArrayList<Object> objects = new ArrayList<>();
        call2(objects);
        callT1(objects);
        callT2(objects);
        callT3(objects);

        final ArrayList<A> as = new ArrayList<>();
        // A is a supertype of B, so ArrayList<A> fits ? super B but not the ArrayList<B> or ?
        // extends B parameters.
        callA3(as);
        callT1(as);
        callT2(as);
        callT3(as);

        final ArrayList<B> bs = new ArrayList<>();
        // Generics are invariant, so ArrayList<B> is the only list that fits the exact
        // ArrayList<B> parameter.
        callA1(bs);
        callA2(bs);
        callA3(bs);
        callT1(bs);
        callT2(bs);
        callT3(bs);
        callT4(bs);

        final ArrayList<C> cs = new ArrayList<>();
        // ArrayList<C> fits ? extends B and T extends B, but neither ArrayList<B> nor ? super B.
        callA2(cs);
        callT1(cs);
        callT2(cs);
        callT3(cs);
        callT4(cs);
    }

    // strings
    private static void call1(final ArrayList<? extends String> pStrings) {
        for (String x : pStrings) {
            // ok
        }
    }

    /**
     * The actual element type may be any supertype of String, so elements of a ? super list can
     * only be read as Object.
     */
    private static void call2(final ArrayList<? super String> pStrings) {
        for (Object x : pStrings) {
            // ok
        }
    }

    // classes
    private static void callA1(final ArrayList<B> pStrings) {
        for (B x : pStrings) {
            // ok
        }
    }

    private static void callA2(final ArrayList<? extends B> pStrings) {
        for (B x : pStrings) {
            // ok
        }
    }

    private static void callA3(final ArrayList<? super B> pStrings) {
        for (Object x : pStrings) {
            // ok
        }
    }

    /**
     * T is inferred per call, so every list in main is accepted.
     */
    private static <T> void callT1(final ArrayList<T> pStrings) {
        for (Object x : pStrings) {
            // ok
        }
    }

    private static <T> void callT2(final ArrayList<? extends T> pStrings) {
        for (Object x : pStrings) {
            // ok
        }
    }

    private static <T> void callT3(final ArrayList<? super T> pStrings) {
        for (Object x : pStrings) {
            // ok
        }
    }

    // S extends T <-- :S implements / extends T
    private static <T extends B> void callT4(final ArrayList<T> pStrings) {
        // Because T is bounded by B, elements can be read as T and B's members are available on
        // them.
        for (T x : pStrings) {
            // ok
        }
    }

}
