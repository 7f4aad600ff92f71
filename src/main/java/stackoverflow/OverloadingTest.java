/*
 * Prints which display overload Java picks: a bare null goes to the String version, because it is
 * the most specific applicable one.
 */
package stackoverflow;

class OverloadingTest {
    public void display(final String ref) {
        System.out.println("String..." + ref);
    }

    public void display(final Object ref) {
        System.out.println("Object..." + ref);
    }

    public static void main(final String[] args) {
        OverloadingTest test = new OverloadingTest();
        test.display(null);
        test.display(null);
        // This calls the Object method.
        test.display((Object) null);
    }

}
