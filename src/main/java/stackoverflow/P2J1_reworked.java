package stackoverflow;

import java.util.ArrayList;

public class P2J1_reworked {

    /**
     * This has a logic problem (i/2 instead of i%2) and was created
     * using copy-paste instead of function extraction and good housekeeping practices. Fails contrary to intended.
     */
    public static int[] everyOther_manualCopy_bad(int[] arr) {
        if (arr != null && arr.length >= 1) {
            int[] tmp = new int[arr.length];

            // Keep every even position of the 0 indexed array, drop the odd ones

            int tmpIndex = -1;
            for (int i = 0; i < arr.length; i++) {
                // i/2 is 0 only for indices 0 and 1, so this keeps the first two elements:
                // {5,2,3,10,2} gives {5,2}.
                if (i/2 == 0) {
                    tmpIndex++;
                    tmp[tmpIndex] = arr[i];
                }
            }
            int[] ret = new int[tmpIndex+1];   // Could use Arrays.copyOf...
            for (int i = 0; i < tmpIndex+1; i++) {
                ret[i] = tmp[i];
            }
            return ret;
        }
        // Null and empty input are returned as the same reference, not copied.
        return arr;
    }

    /**
     * Manually copies to a temp array with tracked size.
     * Then creates dest array with known size and manually copies.
     * Messy, but doesn't over-allocate.
     */
    public static int[] everyOther_manualCopy(int[] arr) {
        if (arr != null && arr.length >= 1) {
            int[] tmp = new int[arr.length];

            // Keep every even position of the 0 indexed array, drop the odd ones

            int tmpIndex = 0;
            for (int i = 0; i < arr.length; i++) {
                if (i%2 == 0) {
                    tmp[tmpIndex++] = arr[i];
                }
            }
            // tmpIndex counts the kept elements, so it is the exact result size.
            int[] ret = new int[tmpIndex];   // Could use Arrays.copyOf...
            for (int i = 0; i < tmpIndex; i++) {
                ret[i] = tmp[i];
            }
            return ret;
        }
        return arr;
    }

    /**
     * Like above, but in one pass with the result size calculated up front.
     */
    public static int[] everyOther_preCalcSize(int[] arr) {
        if (arr != null && arr.length >= 1) {

            // An odd length of 5 gives 6/2 = 3 kept elements, and an even length of 4 gives 5/2 =
            // 2.
            int newSize = ((arr.length + 1) / 2);  // Integer division truncates, so this rounds up for odd lengths
            int[] tmp = new int[newSize];

            // Keep every even position of the 0 indexed array, drop the odd ones

            int tmpIndex = 0;
            for (int i = 0; i < arr.length; i++) {
                if (i%2 == 0) {
                    tmp[tmpIndex++] = arr[i];
                }
            }
            return tmp;
        }
        return arr;
    }



    public static void main(String[] args) {
        // Test results

        ArrayList<MyPair> pairsToTest = new ArrayList<>();
        pairsToTest.add(new MyPair(new int[]{5, 2, 3, 10, 2}, new int[]{5, 3, 2}));
        pairsToTest.add(new MyPair(new int[]{}, new int[]{}));
        pairsToTest.add(new MyPair(null, null));
        pairsToTest.add(new MyPair(new int[]{1}, new int[]{1}));
        pairsToTest.add(new MyPair(new int[]{1, 2}, new int[]{1}));
        pairsToTest.add(new MyPair(new int[]{1, 2, 3}, new int[]{1, 3}));
        // everyOther_manualCopy_bad is not tested, so the run does not stop on its known output.
        pairsToTest.add(new MyPair(new int[]{1, 2, 3, 4}, new int [] {1,3}));

        for (MyPair pair : pairsToTest) {

            // The lambda captures the loop variable pair, which is effectively final for each
            // iteration.
            testFunction(() -> { return everyOther_manualCopy(pair.mRaw); }, pair.mExpected);
            testFunction(() -> { return everyOther_preCalcSize(pair.mRaw); }, pair.mExpected);

        }

        System.out.println("All tests passed.");
    }

    private static class MyPair {
        final int[] mRaw;
        final int[] mExpected;

        public MyPair(int pRaw[], int pExpected[]) {
            mRaw = pRaw;
            mExpected = pExpected;
        }
    }

    @FunctionalInterface
    interface MyTestingInterface {
        int[] run();
    }

    private static void testFunction(MyTestingInterface pLambda, int[] pExpected) {
        // The function runs outside the try, so an exception from it skips the array dump.
        int[] res = pLambda.run();
        try {
            if (res == null && pExpected == null) {
                return;
            }
            if (res == null && pExpected != null) {
                throw new IllegalStateException("Both arrays must be null!");
            }
            if (res != null && pExpected == null) {
                throw new IllegalStateException("Both arrays must be null!");
            }

            if (res.length != pExpected.length) {
                throw new IllegalStateException("Arrays have different lengths! Expected: [" + pExpected.length +"] but got [" + res.length + "]");
            }

            for (int i = 0; i < res.length; i++) {
                if (res[i] != pExpected[i]) {
                    throw new IllegalStateException("Arrays mismatch at index [" + i +"]: Expected [" + pExpected[i] + "] but got [" + res[i] +"]");
                }
            }
        } catch (Exception e) {
            System.out.println("Expected array:");
            if (pExpected != null) {
                for (int i = 0; i < pExpected.length; i++) {
                    System.out.println("\t" + i + "\t" + pExpected[i]);
                }
            }
            System.out.println("Received array:");
            if (res != null) {
                for (int i = 0; i < res.length; i++) {
                    System.out.println("\t" + i + "\t" + res[i]);
                }
            }
            // Rethrowing stops main at the first mismatch, so "All tests passed." prints only if
            // every case passes.
            throw e;
        }
    }
}
