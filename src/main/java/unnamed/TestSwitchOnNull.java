/*
 * Switches on an enum variable that is set to null when Jc.getTrue() returns true, showing that
 * default does not catch null.
 */
package unnamed;

import jc.lib.Jc;

public class TestSwitchOnNull {

    public static void main(String... args) {

        AAA aaa = AAA.A;

        if (Jc.getTrue())
            aaa = null;

        // if aaa is null this will throw an NPE
        switch (aaa) {
            case A:
                System.out.println("A");
                break;
            case B:
                System.out.println("B");
                break;
            case C:
                System.out.println("C");
                break;
            // Reached only for a non-null constant without a case, which the three listed
            // constants leave none of.
            default:
                throw new RuntimeException("Case not implemented: " + aaa);
        }
    }

    enum AAA {
        A, B, C;
    }
}
