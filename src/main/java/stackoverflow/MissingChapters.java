package stackoverflow;

/**
 * Counts how many distinct chapters are covered by a range of indices
 * when the indices wrap around the number of chapters.
 */
public class MissingChapters
{
    /**
     * Test and quick sanity check.
     */
    public static void main(String... args)
    {
        // With 4 chapters, indices 3 to 5 map to chapters 3, 0 and 1, so the expected count is 3.
        test(4, 3, 5, true);
        test(0, 0, 0);
        test(0, 0, 1);
        test(1, 0, 0);
        // A negative chapter count fails validation, so this case prints the error instead of a
        // result.
        test(-1, 0, 1, true);
        test(100, 0, 100);
        test(3, 2, 5, true);
        // Indices 2 and 3 map to chapters 2 and 0 of 3, giving 2.
        test(3, 2, 3, true);
    }

    /**
     * Runs both calculations and prints the result or the error.
     */
    public static void test(int pNumChapters, int pBeginIndex, int pEndIndex, boolean pPrintArray)
    {
        System.out.print("Testing [num=" + pNumChapters + ", begin=" + pBeginIndex + ", end=" + pEndIndex + "]");
        try
        {
            int res = missedLectures(pNumChapters, pBeginIndex, pEndIndex, pPrintArray);
            System.out.println("\tResult is " + res);
        } catch (Exception e)
        {
            // This also catches the IllegalStateException thrown when the two calculations
            // disagree, so one bad case does not stop the remaining tests.
            System.out.println("\nERROR: " + e);
            e.printStackTrace(System.out);
        } finally
        {
            System.out.println();
        }
    }

    /**
     * Overload, parameters are int, by default don't print.
     */
    public static void test(int pNumChapters, int pBeginIndex, int pEndIndex)
    {
        test(pNumChapters, pBeginIndex, pEndIndex, false);
    }

    /**
     * Calculate numerically and with array test, verify that the result is correct.
     * Then return value.
     */
    public static int missedLectures(int pNumChapters, int pBeginIndex, int pEndIndex, boolean pPrintArray)
    {
        //  (4, 3, 5) => 3 pages: 3, 4, 5

        int res1 = missedLectures_numerically(pNumChapters, pBeginIndex, pEndIndex);
        // Both methods run on every call, so the simulation's cost grows with the width of the
        // range.
        int res2 = missedLectures_testing(pNumChapters, pBeginIndex, pEndIndex, pPrintArray);

        if (res1 != res2)
        {
            throw new IllegalStateException("Result values contradict: [" + res1 + "] vs [" + res2 + "]!");
        }

        return res1;
    }

    /**
     * Throws if nums are not valid.
     */
    private static void ensureValidArgs(int pNumChapters, int pBeginIndex, int pEndIndex)
    {
        if (pNumChapters < 0)
        {
            throw new IllegalArgumentException("There must be more than [" + pNumChapters + "] chapters in school!");
        }
        if (pEndIndex < pBeginIndex)
        {
            throw new IllegalArgumentException("End [" + pEndIndex + "] cannot be before beginning [" + pBeginIndex + "]!");
        }
    }

    /**
     * This solves the problem using arithmetic.
     */
    public static int missedLectures_numerically(int pNumChapters, int pBeginIndex, int pEndIndex)
    {
        ensureValidArgs(pNumChapters, pBeginIndex, pEndIndex);

        if (pNumChapters == 0)
        {
            return 0;
        }

        if (pNumChapters == 1)
        {
            return 1;
        }

        // Ranges that end at or below the chapter count, or that are at least as long as it, are
        // counted directly and capped at the count, for example (4, 0, 4) gives 5 capped to 4.
        if (pEndIndex <= pNumChapters || pEndIndex - pBeginIndex + 1 >= pNumChapters)
        {
            return Math.min(pNumChapters, pEndIndex - pBeginIndex + 1);
        }

        // Both ends are reduced to chapter positions, for example (4, 3, 5) gives begin 3 and end
        // 1.
        int begin = pBeginIndex % pNumChapters;
        int end = pEndIndex % pNumChapters;

        if (begin <= end)
        {
            return end - begin + 1;
        }

        // When the range wraps, it covers the chapters from begin to the last one plus those from
        // 0 to end: with (4, 3, 5) that is 1 + 2 = 3.
        int lastChapters = pNumChapters - begin;
        int firstChapters = end + 1;                  // because of remainder, zero based

        return Math.min(pNumChapters, lastChapters + firstChapters);
    }

    /**
     * This simulates the range by marking visited chapters in an array
     * and counts them until a chapter is visited twice.
     */
    public static int missedLectures_testing(int pNumChapters, int pBeginIndex, int pEndIndex, boolean pPrintArray)
    {
        ensureValidArgs(pNumChapters, pBeginIndex, pEndIndex);

        if (pNumChapters == 0)
        {
            return 0;
        }

        // There is one flag per chapter, so the array size equals pNumChapters, and a zero count
        // has already returned above.
        boolean[] tests = new boolean[pNumChapters];
        int counter = 0;

        for (int i = pBeginIndex; i <= pEndIndex; i++)
        {
            // A negative begin index would give a negative remainder here and an out-of-bounds
            // access.
            int realIndex = i % pNumChapters;
            if (tests[realIndex])
            {
                // Once a chapter repeats, every chapter in the cycle has been counted, so the loop
                // stops early instead of walking the whole range.
                break;
            }

            counter++;
            tests[realIndex] = true;
        }

        if (pPrintArray)
        {
            // The printed index row runs up to the largest of the count and both ends, so it shows
            // where each index wraps.
            int max = Math.max(pNumChapters, Math.max(pBeginIndex, pEndIndex));

            System.out.print("\n\tArray: 0-" + (pNumChapters - 1) + "\t");
            for (int i = 0; i < tests.length; i++)
            {
                System.out.print(tests[i] ? "1" : "0");
            }

            System.out.print("\n\tReal Index\t");
            for (int i = 0; i < tests.length; i++)
            {
                int arrayIndex = i % pNumChapters;
                System.out.print(arrayIndex);
            }

            System.out.print("\n\tTest Index\t");
            for (int i = 0; i <= max; i++)
            {
                System.out.print(i);

                // This starts a new output line after each full cycle of chapters.
                if ((i+1) % pNumChapters == 0)
                {
                    System.out.print("\n\tTest Index cont\t");
                }
            }
            System.out.println();

            return counter;
        } else
        {
            return counter;
        }
    }
}
