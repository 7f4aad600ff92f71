/*
 * Reads digit names (English or German) hidden in the words of a string and builds one number per
 * word from the digits found. ENumber stores each digit name already reversed, so every search
 * looks for reversed spellings in the unmodified input. getValuesFromString splits the input into
 * words and dispatches each word by EDetectionMode. REVERSED_STRINGS orders the found digits by
 * where they occur in the word. SEMI_ANAGRAMS only checks that each letter is present.
 * FULL_ANAGRAM uses up letters as each digit is matched. Words that yield no digit are left out of
 * the result list.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ThreeSevenNine {
    public static String reverseString(String pString) {
        char[] chars = pString.toCharArray();
        char[] ret = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            ret[chars.length - 1 - i] = chars[i];
        }
        return new String(ret);
    }

    public static void main(String[] args) {
        System.out.println(reverseString("Hello World!"));

        // REVERSED!!!
        printValuesFromString("Hello\tthere it's me again", ELanguage.ENGLISH, EDetectionMode.REVERSED_STRINGS);
        // reverseString turns "sixseveneightandone" into "enodnathgienevesxis", so the
        // reversed-word search finds the digit names of the original phrase.
        printValuesFromString("threefourfive " + reverseString("sixseveneightandone"), ELanguage.ENGLISH, EDetectionMode.REVERSED_STRINGS);

        // SEMI-ANAGRAMS!
        printValuesFromString("threefourfive " + reverseString("sixseveneightandone"), ELanguage.ENGLISH, EDetectionMode.SEMI_ANAGRAMS);

        // FULL ANAGRAM!
        printValuesFromString("threefourfive " + reverseString("sixseveneightandone"), ELanguage.ENGLISH, EDetectionMode.FULL_ANAGRAM);
        printValuesFromString("threfourfive " + reverseString("sixseveneightandon"), ELanguage.ENGLISH, EDetectionMode.FULL_ANAGRAM);

        System.out.println("All done.");
    }


    private static void printValuesFromString(String pString, ELanguage pLanguage, EDetectionMode pDetectionMode) {
        System.out.println("\nValues for [" + pString + "] with [" + pDetectionMode + "]");
        ArrayList<Long> values = getValuesFromString(pString, pLanguage, pDetectionMode);
        for (Long v : values) {
            System.out.println("\t" + v);
        }
    }

    /**
     * @param pString         A string containing words. These words can be spelled in the REAL WORLD or in the "reversed-world"!
     */
    public static ArrayList<Long> getValuesFromString(String pString, ELanguage pLanguage, EDetectionMode pDetectionMode) {
        ArrayList<Long> ret = new ArrayList<>();
        // The split is on a single whitespace character, so consecutive blanks produce empty
        // words. Those words match no digit name and are dropped.
        String[] words = pString.split("\\s");
        for (String word : words) {
            Long value = getValueFromWord(word, pLanguage, pDetectionMode);
            if (value != null) {
                ret.add(value);
            }
        }

        return ret;
    }

    private static Long getValueFromWord(String pWord, ELanguage pLanguage, EDetectionMode pDetectionMode) {
        switch (pDetectionMode) {
            case REVERSED_STRINGS:
                return getValueFromWord_reversed(pWord, pLanguage);
            case SEMI_ANAGRAMS:
                return getValueFromWord_semiAnagram(pWord, pLanguage);
            case FULL_ANAGRAM:
                return getValueFromWord_fullAnagram(pWord, pLanguage);
        }

        // Each current constant returns from its case, so this throw is reached only for a
        // constant that has no case.
        throw new UnsupportedOperationException(pDetectionMode + " not implemented!");
    }

    private static Long getValueFromWord_reversed(String pWord, ELanguage pLanguage) {
        var pos2wordMap = new TreeMap<Long, ENumber>();

        for (ENumber no : ENumber.values()) {
            ArrayList<Long> positions = findNumberPositionsInWord(pWord, no.getWord(pLanguage));
            for (Long pos : positions) {
                // Positions are the keys, so if two digit names start at the same index, the later
                // constant in enum order replaces the earlier one.
                pos2wordMap.put(pos, no);
            }
        }

        if (pos2wordMap.isEmpty()) {
            return null;
        }

        long ret = 0;
        // TreeMap iterates in ascending position order. In "enodnathgienevesxis" the matches are
        // ONE at 0, EIGHT at 6, SEVEN at 11 and SIX at 16, which gives 1876.
        for (Map.Entry<Long, ENumber> e : pos2wordMap.entrySet()) {
            // A ZERO found first adds nothing visible, because 0 * 10 + 1 is just 1.
            ret = ret * 10 + e.getValue().Value;
        }
        return ret;
    }

    private static Long getValueFromWord_semiAnagram(String pWord, ELanguage pLanguage) {
        long ret = 0;
        boolean found = false;

        for (ENumber no : ENumber.values()) {
            // Letters are only tested for presence. Different digits may share letters, and a
            // repeated letter needs to appear only once. For the word "xis", only SIX passes,
            // which gives 6.
            boolean contains = containsAllLetters_noElimination(pWord, no.getWord(pLanguage));
            if (contains) {
                // Digits are appended in enum order zero to nine, not in word order, and each
                // digit appears at most once.
                ret = ret * 10 + no.Value;
                found = true;
            }
        }

        if (found) {
            return ret;
        } else {
            return null;
        }
    }

    private static Long getValueFromWord_fullAnagram(String pWord, ELanguage pLanguage) {
        long ret = 0;
        boolean found = false;

        char[] availableChars = pWord.toCharArray();

        for (ENumber no : ENumber.values()) {
            // A failed match returns null and leaves availableChars unchanged. A successful one
            // returns a copy with the used letters blanked out. Because constants are tried from
            // zero upward, lower digits claim shared letters first.
            char[] result = containsAllLetters_withElimination(availableChars, no.getWord(pLanguage));
            if (result != null) {
                ret = ret * 10 + no.Value;
                found = true;
                availableChars = result;
            }
        }

        if (found) {
            return ret;
        } else {
            return null;
        }
    }

    private static ArrayList<Long> findNumberPositionsInWord(String pFindInWord, String pNumberWord) {
        var ret = new ArrayList<Long>();
        // After a hit, the search resumes just past the matched name, so overlapping matches are
        // skipped. For "aa" in "aaa" only position 0 is found.
        for (int pos = 0; pos <= pFindInWord.length(); pos += pNumberWord.length()) {
            pos = pFindInWord.indexOf(pNumberWord, pos);
            if (pos >= 0) {
                ret.add((long) pos);
            } else {
                break;
            }
        }

        return ret;
    }

    private static boolean containsAllLetters_noElimination(String pFindInWord, String pNumberWord) {
        for (char c : pNumberWord.toCharArray()) {
            if (pFindInWord.indexOf(c) < 0) {
                return false;
            }
        }

        return true;
    }

    private static char[] containsAllLetters_withElimination(char[] pAvailableCharacters, String pNumberWord) {
        // Copy char[], so we only edit the copy in this function
        char[] copy = new char[pAvailableCharacters.length];
        System.arraycopy(pAvailableCharacters, 0, copy, 0, pAvailableCharacters.length);

        for (char c : pNumberWord.toCharArray()) {
            int index = indexOf(c, copy);
            if (index < 0) {
                return null;
            }
            // A space marks a used letter. No digit name contains a space, so a blanked slot can
            // never match again.
            copy[index] = ' ';
        }

        System.out.print("char[]: ");
        for (char c : copy) {
            System.out.print(c);
        }
        System.out.println();

        return copy;
    }

    private static int indexOf(char pNeedle, char[] pHaystack) {
        for (int i = 0; i < pHaystack.length; i++) {
            char c = pHaystack[i];
            if (c == pNeedle) {
                return i;
            }
        }
        return -1;
    }

    public enum ENumber {
        ZERO(0, "zero", "null"),
        ONE(1, "one", "ein"),
        TWO(2, "two", "zwei"),
        THREE(3, "three", "drei"),
        FOUR(4, "four", "vier"),
        FIVE(5, "five", "fünf"),
        SIX(6, "six", "sechs"),
        SEVEN(7, "seven", "sieben"),
        EIGHT(8, "eight", "acht"),
        NINE(9, "nine","neun");

        public final int Value;
        public final String English;
        public final String German;

        ENumber(int pValue, String pEnglish, String pGerman) {
            Value = pValue;
            // Names are reversed once at construction, so getWord always returns the reversed
            // spelling.
            English = reverseString(pEnglish);
            German = reverseString(pGerman);
        }

        public String getWord(ELanguage pLanguage) {
            switch (pLanguage) {
                case ENGLISH: return English;
                case GERMAN: return German;
            }

            throw new UnsupportedOperationException(pLanguage + " is not implemented1");
        }
    }

    public enum ELanguage {
        ENGLISH, GERMAN
    }

    public enum EDetectionMode {
        REVERSED_STRINGS, SEMI_ANAGRAMS, FULL_ANAGRAM;
    }
}
