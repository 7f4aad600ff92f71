package unnamed;

public class TestRuntimeMethodSelection {

    public static void main(String[] args) {
        Object x = new Object();

        x(x);

        x = "lol!";

        // this call very clearly goes to "x(Object obj)" as chosen at compiletime
        x(x);

        x = new StringBuilder();

        x(x);

        // call will go the the most specific valid overload at compiletime,
        // runtime refers to the objects actual assigned typename
        x = "test";

        x(x);
    }

    /**
     * Overloads are chosen by static type; with x declared Object, every call in main lands in
     * x(Object).
     */
    static void x(final String s) {

        System.out.println("TestRuntimeMethodSelection.x(String: " + s.getClass() + ")");

    }

    static void x(final StringBuilder s) {

        System.out.println("TestRuntimeMethodSelection.x(StringBuilder: " + s.getClass() + ")");

    }

    static void x(final Object s) {

        // getClass shows the runtime type even though the Object overload was chosen.
        System.out.println("TestRuntimeMethodSelection.x(Object: " + s.getClass() + ")");

    }

}
