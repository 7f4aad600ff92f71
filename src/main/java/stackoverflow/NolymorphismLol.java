/*
 * Shows that typed Function implementations fit into a map whose values are wildcard-typed
 * Functions over GenericContainer subtypes. MyReplacementClass extends GenericContainer with
 * String content. Both MyReplacementClass2 and MyReplacementInterface are Functions from
 * MyReplacementClass to itself, so main can store either one under a String key.
 */
package stackoverflow;

import java.util.HashMap;
import java.util.function.Function;

public class NolymorphismLol {
    Function<? extends GenericContainer<?>, ? extends GenericContainer<?>> basicFunction;
    Function<MyReplacementClass, MyReplacementClass> class0ryzedFunction;

    static class MyReplacementClass extends GenericContainer<String> {
        private String myItem;

        @Override
        String getContent() {
            return myItem;
        }
    }

    /**
     * Subclasses fix T and supply getContent.
     */
    abstract static class GenericContainer<T> {
        abstract T getContent();
    }

    public static void main(String[] args) {
        // Declare map of String to generic Function...
        java.util.HashMap<String, Function<? extends GenericContainer<?>, ? extends GenericContainer<?>>> map = new HashMap<>();

        // A named class and an anonymous implementation of a typed Function can both be put into the wildcard map.
        map.put("My PRECIOUSSSS1", new MyReplacementClass2());
        // This put uses the same key as the previous one, so HashMap replaces the
        // MyReplacementClass2 instance with this anonymous one.
        map.put("My PRECIOUSSSS1", new MyReplacementInterface() {
            @Override
            public MyReplacementClass apply(MyReplacementClass pT2) {
                return null;
            }
        });
    }

    interface MyReplacementInterface extends Function<MyReplacementClass, MyReplacementClass> { }

    static class MyReplacementClass2 implements Function<MyReplacementClass, MyReplacementClass> {
        @Override
        public MyReplacementClass apply(MyReplacementClass pT) {
            return null;
        }
    }

}
