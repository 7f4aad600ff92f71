/*
 * Prints whether each sample string is made only of digits; matches tests the whole string, so
 * "das234" gives false.
 */
package unnamed;

public class RegExTest {
    public static void main(String[] args) {
        String[] test = {
                "dasd", "das234", "434fd", "32432", "", "2"
        };
        for (final String s : test) {
            System.out.println("Testing " + s + ": " + s.matches("\\d+"));
        }

    }
}
