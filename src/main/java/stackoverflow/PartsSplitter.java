package stackoverflow;

/**
 * Shows how String.split behaves with a leading delimiter.
 */
public class PartsSplitter {

    /**
     * If no pattern is found in the string, the whole string is returned as a single part.
     * A leading delimiter, however, produces an empty first part.
     */
    public static void main(String[] args) {
        // first part is empty...
        String[] parts = " xxx".split("\\W+");
        // Splitting " xxx" on non-word characters prints 2: an empty part, then "xxx".
        System.out.println(parts.length);
        for (String part : parts) {
            System.out.println("\t[" + part + "]");
        }
        System.out.println("Done.");
    }
}
