/*
 * The intersection bound T extends If1 & If2 lets run call both go1 and go2 on one argument.
 */
package unnamed;

public class TestMultiInterface {

    public static void main(String... args) {
    }

    static <T extends If1 & If2> void run(T pX) {
        pX.go1();
        pX.go2();
    }

    interface If1 {
        void go1();
    }

    interface If2 {
        void go2();
    }

}
