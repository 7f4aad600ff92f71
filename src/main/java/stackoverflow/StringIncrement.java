/*
 * Adds one to the last run of digits in a string, treated as a decimal number, and keeps the
 * surrounding text. It walks right to left and carries overflow as in written addition. Trailing
 * non-digits are skipped, and '.' and ',' are passed over inside the number. main prints the
 * result, or the error, for sample inputs.
 */
package stackoverflow;

public class StringIncrement {
    public static void main(String... args) {
        test("Hello World007");
        test("Hello World007test");
        test("Hello World009test");
        test("Hello World-Test");
        test("Hello World899test");
        test("Hello World999test");
        test("Hello123 World456");
    }

    private static void test(String pString) {
        try {
            System.out.println(pString + "\t-> " + incrementString(pString));
        } catch (IllegalStateException e) {
            System.out.println("ERROR for String [" + pString + "]: " + e);
        }
    }

    @SuppressWarnings("UnnecessaryContinue")
    public static String incrementString(String pString) throws IllegalStateException {
        // Null, empty and whitespace-only strings are returned unchanged.
        if (pString == null || pString.trim().length() < 1) {
            return pString;
        }

        char[] chars = pString.toCharArray();
        boolean stringChanged = false;
        boolean digitFound = false;
        boolean carryOne = true;

        // The loop ends as soon as a digit absorbs the carry. For "Hello World009test" the text
        // "tset" is skipped, 9 becomes 0 with a carry, and then 0 becomes 1, giving "Hello
        // World010test".
        for (int i = chars.length - 1; i >= 0 && carryOne; i--) {
            char c = chars[i];
            if (c == '.') {
                continue;
            } else if (c == ',') {
                continue;
            } else if (c >= '0' && '9' >= c) {
                digitFound = true;
                int value = Character.getNumericValue(c) + 1;
                if (value > 9) {
                    chars[i] = '0';
                } else {
                    chars[i] = (char) ('0' + value);
                    carryOne = false;
                }
                stringChanged = true;
                continue;
            } else if (digitFound) {
                throw new IllegalStateException("Cannot increment the String [" + pString + "] any further!");
            }
        }

        // All digits were nines with nothing before them, so the carry has no place to go.
        if (carryOne && digitFound) {
            throw new IllegalStateException("Cannot increment the String [" + pString + "] any further!");
        }

        // Strings with no digit at all, such as "Hello World-Test", come back unchanged.
        if (!stringChanged) {
            return pString;
        }

        return new String(chars);
    }
}
