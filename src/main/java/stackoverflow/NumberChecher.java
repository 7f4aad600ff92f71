package stackoverflow;

import java.util.ArrayList;

/**
 * Compares several algorithms that check whether a string is a valid decimal number,
 * both for correctness and for speed.
 */
public class NumberChecher {
    public static final int REPETITIONS = 10_000_000;

    /**
     * Test and quick sanity check.
     */
    public static void main(String... args) {

        //  string to parse        ,  expected result

        ArrayList<Pair> tests = new ArrayList<>();

        tests.add(new Pair("13", true));
        tests.add(new Pair("3.0", true));
        tests.add(new Pair("-7.4", true));
        tests.add(new Pair("-13.5", true));

        tests.add(new Pair("abc", false));
        tests.add(new Pair("123a", false));
        tests.add(new Pair("-.", false));
        tests.add(new Pair("1.0.0.1", false));
        // Leading zeros before an integer part, a dot with no digits on either side, and trailing
        // dots are all expected to be rejected.
        tests.add(new Pair("001", false));
        tests.add(new Pair(".0", false));
        tests.add(new Pair("00.0", false));
        tests.add(new Pair("0.", false));

        tests.add(new Pair("10", true));
        tests.add(new Pair("1", true));
        tests.add(new Pair("0.1", true));
        tests.add(new Pair("0.01", true));



        ArrayList<AlgDesc> algorithms = new ArrayList<>();
        algorithms.add(new AlgDesc("Original Algorithm", (s) -> NumberChecher.isValidNumber(s)));
        algorithms.add(new AlgDesc("Cleaner Algorithm", (s) -> NumberChecher.isValidNumber_cleaner(s)));
        algorithms.add(new AlgDesc("Matt Timmermans DPDA", (s) -> NumberChecher.isValidNumber_MattTimmermans_DPDA(s)));
        algorithms.add(new AlgDesc("Matt Timmermans Recursive", (s) -> NumberChecher.isValidNumber_MattTimmermans_Recursive(s)));

        System.out.println("Testing algorithms for functional correctness:");
        for (AlgDesc a : algorithms) {
            testAlgorithm(a.Description, tests, a.Caller);
        }

        for (int i = 1; i <= 3; i++) {
            System.out.println("\nTesting for speed #" + i + ", " + REPETITIONS + " repetitions: ");
            for (AlgDesc a : algorithms) {
                System.out.println("\tRunning test: " + a.Description);
                // Two timings are taken: one loops over the strings inside each repetition, the
                // other repeats each string before moving on. Each runs REPETITIONS times per
                // string, so each pass makes 160 million calls for the 16 test strings.
                testAlgorithmForSpeed(a.Description, tests, a.Caller);
                testAlgorithmForSpeed2(a.Description, tests, a.Caller);
            }
        }

        System.out.println("\nAll tests done.");
    }


    private static void testAlgorithm(String pTestName, ArrayList<Pair> pTests, TestCaller pTestCaller) {
        System.out.println("\tRunning test: " + pTestName);

        int errors = 0;
        for (Pair p : pTests) {
            boolean algResult = pTestCaller.run(p.StringToParse);
            if (algResult != p.ExpectedResult) {
                System.out.println("\t\tWARNING: mismatch to test string [" + p.StringToParse + "]: expected " + p.ExpectedResult + " but encountered " + algResult);
                errors++;
            }
        }
        if (errors < 1) {
            System.out.println("\t\tAll OK!");
        } else {
            System.out.println("\t\tAlgorithm still contains errors!");
        }
    }

    private static void testAlgorithmForSpeed(String pTestName, ArrayList<Pair> pTests, TestCaller pTestCaller) {
        // Wall-clock milliseconds include JIT warm-up, which is why the speed test is run three
        // times.
        long startMs = System.currentTimeMillis();
        for (int index = 0; index < REPETITIONS; index++) {
            for (Pair p : pTests) {
                pTestCaller.run(p.StringToParse);
            }
        }
        long endMs = System.currentTimeMillis();
        long diffMs = endMs - startMs;
        System.out.println("\t\tTests run in " + diffMs + " ms.");
    }

    private static void testAlgorithmForSpeed2(String pTestName, ArrayList<Pair> pTests, TestCaller pTestCaller) {
        long startMs = System.currentTimeMillis();
        for (Pair p : pTests) {
            for (int index = 0; index < REPETITIONS; index++) {
                pTestCaller.run(p.StringToParse);
            }
        }
        long endMs = System.currentTimeMillis();
        long diffMs = endMs - startMs;
        System.out.println("\t\tTests run in " + diffMs + " ms.");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                DIFFERENT ALGORITHMS TO IMPLEMENT FUNCTIONAL SPECIFICATION
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Original algorithm, checks the characters one by one.
     * In reality it is a parser as a huge if-maze.
     */
    public static boolean isValidNumber(String s) {
        boolean seenDigit = false;
        boolean seenRealDigit = false;
        boolean seenDot = false;
        // A null string throws NullPointerException, and an empty string returns false because no
        // real digit is seen.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (('0' <= c && c <= '9') || c == '+' || c == '-' || c == '.') {
                // Real digits are 1 to 9 and are tracked separately so that inputs made only of
                // zeros, like "0.0", are rejected.
                if ('1' <= c && c <= '9') seenRealDigit = true;
                if (Character.isDigit(c)) seenDigit = true;
                if (c == '0') {
                    // A zero counts as leading only before any nonzero digit and any dot, so "10"
                    // and "0.01" pass while "001" fails.
                    if (!seenRealDigit && !seenDot) {
                        // a leading zero must be the last character or be followed by a dot
                        if (i < s.length() - 1) {
                            if (s.charAt(i + 1) != '.') return false;
                        }
                    }
                }
                if (c == '.') {
                    if (seenDot) {
                        return false;
                    } else {
                        // A dot needs an earlier digit, which rejects ".0" and "-.".
                        if (seenDigit) seenDot = true;
                        else return false;
                    }
                } else if (c == '+' || c == '-') {
                    if (i != 0) return false; // sign only at the start
                }
            } else {
                return false;
            }
        }
        // Because of this check, "0" would be rejected even though the DPDA accepts it.
        if (!seenRealDigit) return false;
        return seenDigit;
    }

    public static boolean isValidNumber_cleaner(String s) {
        // A bit cleaner version of the original algorithm.

        if (s == null || s.trim().length() < 1) return false;

        boolean seenDigit = false;
        boolean seenRealDigit = false;
        boolean seenDot = false;

        int startIndex = 0;
        char c = s.charAt(0);
        // Only one leading sign is skipped. A second sign is neither a digit nor a dot, so it is
        // rejected.
        if ( c == '+' || c == '-') {
            startIndex = 1;
        }

        for (int i = startIndex; i < s.length(); i++) {
            c = s.charAt(i);
            boolean isRealDigit = ('1' <= c && c <= '9');
            seenRealDigit |= isRealDigit;

            boolean isDigit = isRealDigit || c == '0';
            seenDigit |= isDigit;

            // Find invalid
            if (!isDigit && c != '.') {
                return false;
            }

            if (c == '0') {
                if (!seenRealDigit && !seenDot) {
                    // a leading zero must be the last character or be followed by a dot
                    if (i < s.length() - 1) {
                        if (s.charAt(i + 1) != '.') return false;
                    }
                }
            }

            // Find valid dots

            if (c == '.') {
                if (seenDot) {
                    return false; // cant contain more than 1 dot
                } else if (seenDigit) {
                    seenDot = true; // dot must be preceded by at least one digit
                } else {
                    return false; // need to see at least one digit before the dot
                }
            }
        }

        if (!seenRealDigit) {
            return false; // Don't allow only zeroes
        }

        return seenDigit;
    }

    /**
     * The sign of each state value encodes whether it accepts: negative values are final states,
     * so these values must not be renumbered freely.
     */
    static final int ST_NUMBER = 0; // Start state, an optional '-' may follow
    static final int ST_POSITIVE_NUMBER = 1; // Seen '-' or nothing. Expect the first digit
    static final int ST_MAYBE_FRACTION = -2; // Seen a leading zero. If not followed by ., reject
    static final int ST_MAYBE_POSITIVE_OR_FRACTION = -3; // Seen at least one nonzero digit. If non-digit not ., reject. If ., transition to fraction
    static final int ST_FRACTION_DIGITS = 4;
    // Seen a dot, now require at least one digit

    static final int ST_MAYBE_FRACTION_DIGITS = -5; // Seen a dot and at least one digit, any non-digit is rejected


    /**
     * State machine; negative states are accepting states.
     */
    public static boolean isValidNumber_MattTimmermans_DPDA(String s) {
        int state = ST_NUMBER; // start by checking for an optional '-'
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (state) {
                case ST_NUMBER:
                    // Stepping i back lets the same character be read again in ST_POSITIVE_NUMBER.
                    // The empty string never enters the loop and is rejected because state 0 is
                    // not negative.
                    if (c != '-') i--; // rewind since this was not a -
                    state = ST_POSITIVE_NUMBER;
                    break;
                case ST_POSITIVE_NUMBER:
                    if (c == '0') {
                        state = ST_MAYBE_FRACTION;
                    } else if ('1' <= c && c <= '9') {
                        state = ST_MAYBE_POSITIVE_OR_FRACTION;
                    } else {
                        return false;
                    }
                    break;
                case ST_MAYBE_FRACTION:
                    // we got a '0', so we'll reject any non-digit but a '.'
                    if (c == '.') {
                        state = ST_FRACTION_DIGITS;
                    } else {
                        return false;
                    }
                    break;
                case ST_MAYBE_POSITIVE_OR_FRACTION:
                    // we got a 1 - 9, so we'll accept any number of digits, but a  '.' has to go to ST_FRACTION_DIGITS
                    if (c == '.') {
                        state = ST_FRACTION_DIGITS;
                    } else if ('0' <= c && c <= '9') {
                        // stay in the same state
                    } else {
                        return false;
                    }
                    break;
                // This case falls through on purpose, since both states take one more digit and
                // move to ST_MAYBE_FRACTION_DIGITS.
                case ST_FRACTION_DIGITS:
                    // we got a '.' so we're going to require at least one digit
                case ST_MAYBE_FRACTION_DIGITS:
                    if ('0' <= c && c <= '9') {
                        // go to ST_MAYBE_FRACTION_DIGITS
                        state = ST_MAYBE_FRACTION_DIGITS;
                    } else {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
        }
        // A string that ends right after a dot stays in ST_FRACTION_DIGITS, which is positive, so
        // "0." is rejected.
        if (0 > state) {
            return true;
        }
        return false;
    }

    /*
     * Valid if the whole string is matched as a number.
     */
    public static boolean isValidNumber_MattTimmermans_Recursive(String s) {
        // matchNumber returns -1 on failure, which never equals a length, and a partial match
        // fails because it stops short of the end.
        if (matchNumber(s, 0) == s.length()) return true;
        return false;
    }

    /*
     * Matches an optional '-', a positive integer and an optional fraction.
     * Returns the position after the match, or -1.
     */
    private static int matchNumber(String s, int pos) {
        int p = pos;
        int subPos = matchChar(s, p, '-');  // match a single '-'
        // matchChar returns -1 when there is no '-', and that value never exceeds p, so the sign
        // stays optional.
        if (subPos > p) p = subPos;

        p = matchPositiveInt(s, p);
        if (p < 0) return -1;

        subPos = matchChar(s, p, '.');
        if (subPos > p) {  // match a '.', if we didn't match stop here
            p = matchDigits(s, subPos); //  match digits starting after the '.'
            if (p < 0) return -1;
        }
        return p;
    }

    private static int matchPositiveInt(String s, int pos) {
        int subPos = matchChar(s, pos, '0');
        // A leading '0' is taken alone, so "001" stops after one character and the full-length
        // check fails.
        if (subPos > pos) return subPos;
        return matchDigits(s, pos);
    }

    /*
     * Matches one or more digits; returns the position after them, or -1.
     */
    private static int matchDigits(String s, int pos) {
        int ret = -1;
        for (int p = pos; p < s.length(); p++) {
            char c = s.charAt(p);
            if (c < '0' || c > '9') break;
            // ret moves past each digit, so it stays -1 only when no digit is at pos.
            ret = p + 1;
        }
        return ret;
    }

    private static int matchChar(String s, int pos, char c) {
        if (pos < s.length() && s.charAt(pos) == c) return pos + 1;
        return -1;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //                HELPER CLASSES
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @FunctionalInterface
    private interface TestCaller {
        public boolean run(String s);
    }

    private static class AlgDesc {
        public final String Description;
        public final TestCaller Caller;

        public AlgDesc(String pDescription, TestCaller pCaller) {
            Description = pDescription;
            Caller = pCaller;
        }
    }

    private static class Pair {
        public final String StringToParse;
        public final boolean ExpectedResult;


        public Pair(String pStringToParse, boolean pExpectedResult) {
            StringToParse = pStringToParse;
            ExpectedResult = pExpectedResult;
        }
    }
}
