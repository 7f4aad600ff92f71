/*
 * Runs a main that only assigns null to a local Integer.
 */
package stackoverflow;

public class NPEWithUnboxing {
    public static void main(String[] args) {
        Integer x = null;
    }
}
