/*
 * Prints how the check "difference below e" behaves at the edges of the int, double, short and
 * byte ranges. main calls test2 first, and test2 ends the JVM through System.exit, so the prints
 * after that call in main are not reached.
 */
package stackoverflow;

public class LesserEqualPrecision {

    /**
     * Shared by test and the inline double comparisons in main; at 0.001 it is far below the
     * spacing of doubles near MAX_VALUE, so MAX_VALUE + e rounds back to MAX_VALUE, and infinities
     * plus or minus e stay infinite.
     */
    static final double e = 0.001;//Epsilon

    public static void main(final String[] args) {
    	test2();

        final double[] values = {
                -1, // MIN
                Double.MIN_VALUE,
                1,
                Double.MAX_VALUE, // MAX
                Double.MAX_VALUE, // A
                Double.MAX_VALUE // B
        };

        test(+Double.MAX_VALUE, +Double.MIN_VALUE, false);

        test(+Double.MIN_VALUE, +Double.MAX_VALUE, true);

        // a - b < e, falls b - a = e Error!

        System.out.println("\nMAX");
        System.out.println(Double.MAX_VALUE);
        System.out.println(-Double.MAX_VALUE);
        System.out.println(Double.MAX_VALUE);
        System.out.println(-Double.MAX_VALUE < Double.MAX_VALUE + e);
        System.out.println(Double.MAX_VALUE);

        System.out.println("\n+INFS:");
        System.out.println(Double.POSITIVE_INFINITY);
        System.out.println(Double.POSITIVE_INFINITY-e);
        System.out.println(Double.POSITIVE_INFINITY+e);

        System.out.println("GIMME: Infinity");
        System.out.println(Double.POSITIVE_INFINITY);
        System.out.println( -Double.POSITIVE_INFINITY < -Double.MAX_VALUE + e);

        System.out.println("\n-INFS:");
        System.out.println(Double.NEGATIVE_INFINITY);
        System.out.println(Double.NEGATIVE_INFINITY + e);
        System.out.println(Double.NEGATIVE_INFINITY - e <0);

        System.out.println("\nMIN");
        System.out.println(Double.MIN_VALUE);
        System.out.println(-Double.MIN_VALUE);
        System.out.println(-1.0);
        System.out.println(+1 - e <= 0);
        System.out.println(1 - e < 0);
        System.out.println(1 - e < -1);
        System.out.println(1e-323);
        System.out.println(Double.MIN_VALUE + Double.MIN_VALUE);
        
        // A raw bit pattern of 1 is the smallest positive subnormal double, so this prints the
        // same value as Double.MIN_VALUE.
        System.out.println(Double.longBitsToDouble(1));

        System.out.println("\nMAX Down");
        System.out.println(-Double.MAX_VALUE);
        System.out.println(-Double.MAX_VALUE - e);
        System.out.println(-Double.MAX_VALUE + e);

        System.out.println("\nMIN Down");
        System.out.println(Double.MAX_VALUE);
        System.out.println(Double.MAX_VALUE - e);
        System.out.println(Double.MAX_VALUE + e);

        // The cast keeps only the low 16 bits, 0x8000, which prints as -32768.
        print((short) 0xFFFF8000);
        // -Short.MIN_VALUE is computed as int, giving 32768 without wrapping, so 32768 <
        // -32767.999 is false while the next line's 32768 < 32768.001 is true.
        System.out.println( -Short.MIN_VALUE < Short.MIN_VALUE + e);
        System.out.println(-Short.MIN_VALUE < -Short.MIN_VALUE + e);

        System.out.println("INT: true");
        System.out.println("FLOAT: false");
        System.out.println("FLOAT: false");
        System.out.println("DOUBLE: false");
        System.out.println("DOUBLE: false");

        print((short) 0x8000);
        print((short) 0x7fff);
        print( (short) 0x8001);
        print( (byte) 0x80);
        print( (byte) 0x80);
        print( (byte) 0x7f);
        print( (byte) 0x81);
    }

    private static void test2() {
        final int a = Integer.MIN_VALUE;
        final int b = Integer.MAX_VALUE;
        final int eps=1;

        // 1. a-b overflows to 1
        System.out.println("a-b = 1");
        // The exact difference is -4294967295, which wraps by adding 2^32 to 1, so 1 < 1 prints
        // false although the real gap is far below eps.
        System.out.println(a-b < eps);
        // 2.
        System.exit(0);
    }

    private static void print(final short s) {
        System.out.println(""+s);
    }
    private static void print(final byte s) {
        System.out.println(""+s);
    }

    /**
     * For a = MAX_VALUE and b = MIN_VALUE the difference rounds to MAX_VALUE, giving false;
     * swapped it is -MAX_VALUE, giving true, so both calls in main print OK.
     */
    private static void test(final double a, final double b, final boolean pExpected) {
        // 1. Calculate the difference and compare it with the precision
        final boolean result = (a-b) < e;

        // 2. Compare it with expected and print error message, if needed!
        if (result == pExpected) {
            System.out.println("OK");
        } else {
            System.out.println("ERROR: (" + a + "-" + b + ")<" + e);
        }
    }
}
