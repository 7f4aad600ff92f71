package stackoverflow;

import java.util.Scanner;

public class Lauflaengenkodierung {

    /**
     * @param args the command line arguments
     */
    public static void main(final String[] args) {

        try (final Scanner sc = new Scanner(System.in)) {
            // Collects the encoding of every input so far, not just the latest one.
            String output = "";

            // 1. Loop
            while (true) {
                // 1.0. Get input.
                System.out.print("Please enter more numbers ('.' ends program): ");
                // next() returns only non-blank tokens, so this check never fires; spaces split
                // one line into several inputs.
                final String input = sc.next();

                // 1.0.0. ignore empty input.
                if (input.length() < 1) {
                    continue;
                }

                // 1.1. check if the user want to be finished.
                if (input.equals(".")) {
                    System.out.println();
                    System.out.println("Final output: " + output);
                    System.out.println("All done, ending.");
                    break;
                }

                // 3. Loop through all letters and count following same letters.
                char current = input.charAt(0);
                int counter = 1;
                for (int i = 1; i < input.length(); i += 1) {
                    // 3.0. Loop until now the same.
                    final char next = input.charAt(i);

                    // 3.1. Check if it is the same letter: count += 1
                    if (next == current) {
                        // 3.1.1 count 1++.
                        counter += 1;
                        continue;
                    }

                    // 3.2. Add to sequence output
                    output = extendOutput(output, (counter + "x" + current + "."));

                    // 3.3. Reset
                    counter = 1;
                    current = next;
                }

                // 4. Final add of the last run of letters
                output = extendOutput(output, (counter + "x" + current + "."));

                // 5. Simple formatting.
                System.out.println();
            }
        }
    }

    private static String extendOutput(final String pOutput, final String pSuffix) {
        System.out.println("Old output: " + pOutput);

        final String ret = pOutput + pSuffix;

        System.out.println("New output: " + ret);

        return ret;
    }
}
