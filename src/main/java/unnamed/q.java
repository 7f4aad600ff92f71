package unnamed;

import java.text.MessageFormat;

/**
 * This class is a quine: the text it prints to the console is the same as its own code.
 */
public class q {
    /**
     * Inside the pattern, doubled single quotes yield literal quote characters, and {0} to {3} are
     * filled in by format().
     */
    static String s = "public class q{1}static String s={3}{0}{3};public static void main(String[] a){1}System.out.println(java.text.MessageFormat.format(s,s,''{1}'',''{2}'',''{3}''));{2}{2}";

    public static void main(String[] a) {
        // Braces and the double quote are passed as arguments because they cannot appear literally
        // in the pattern.
        System.out.println(MessageFormat.format(s, s, '{', '}', '"'));
    }
}
