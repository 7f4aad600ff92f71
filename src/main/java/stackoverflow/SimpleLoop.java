/*
 * Runs linear searches over a fixed int array in three variants: returning the number or 0,
 * returning the number or a caller-chosen fallback, and returning the first index or -1.
 * simpleTest calls each with 7, which is present, and 22, which is not.
 */
package stackoverflow;

public class SimpleLoop
{
	public static final int[] TEST_ARRAY   = new int[] {
			4, 2, 7, 6, -3, -1, -2, 42, 0, -42, 9, -4, 5, -5, -6, -7, -8, -99, 42, 11, 20, 1, 2, 3,
	};

	public static void main(final String[] args)
	{
		simpleTest();
	}

	//////////////////////////// test code ////////////////////////////
	private static void simpleTest()
	{
		System.out.println("Test 1");
		System.out.println("Did I find specific number? (present): " + findSpecificNumber(7, TEST_ARRAY));
		System.out.println("Did I find specific number? (not present): " + findSpecificNumber(22, TEST_ARRAY));
		System.out.println();

		System.out.println("Test2");
		// Integer.MIN_VALUE serves as the miss value here, so a miss for 22 prints it instead of
		// 0.
		System.out.println("Did I find specific number? (present): " + findSpecificNumber(7, TEST_ARRAY, Integer.MIN_VALUE));
		System.out.println("Did I find specific number? (not present): " + findSpecificNumber(22, TEST_ARRAY, Integer.MIN_VALUE));
		System.out.println();

		System.out.println("Test3");
		// 7 is at index 2, so this prints 2; 22 gives -1.
		System.out.println("Did I find specific number? (found at index): " + findIndexOfSpecificNumber(7, TEST_ARRAY));
		System.out.println("Did I find specific number? (found at index): " + findIndexOfSpecificNumber(22, TEST_ARRAY));
	}

	private static int findSpecificNumber(final int pFind, final int[] pArray)
	{
		for (final int i: pArray)
		{
			if (i == pFind)
				return pFind;
		}
		// A miss returns 0, the same result a successful search for 0 gives, since the array holds
		// 0 at index 8.
		return 0;
	}

	private static int findSpecificNumber(final int pFind, final int[] pArray, final int pReturnValueIfNotFound)
	{
		for (final int i: pArray)
		{
			if (i == pFind)
				return pFind;
		}
		return pReturnValueIfNotFound;
	}

	private static int findIndexOfSpecificNumber(final int pFind, final int[] pArray)
	{
		// Stops at the first match, so searching 42, which is at index 7 and 18, returns 7.
		for (int i = 0; i < pArray.length; i++)
		{
			final int v = pArray[i];
			if (v == pFind)
				return i;
		}
		return -1;
	}

}
