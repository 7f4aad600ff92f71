/*
 * Runs a sieve of Eratosthenes over 0 to 99. It prints each prime with its distance to the
 * previous prime, then the elapsed milliseconds.
 */
package unnamed;

public class ErasthostenesSieve {

	public static void main(String[] args) {
		long t = System.currentTimeMillis();

		final int RUNS = 1;
		for (int c0 = 0; c0 < RUNS; c0++) {
			final int MAX = 100;
			final int BAD = -1;
			final int[] array = new int[MAX * 2];
			for (int c = 0; c < MAX; c++) {
				array[c] = c;
			}
			// Each value still unmarked is prime, and it marks its multiples from twice itself
			// upward with -1.
			for (int o = 2; o < MAX; o++) {
				if (array[o] != BAD) {
					for (int i = o * 2; i < MAX; i += o) {
						array[i] = BAD;
					}
				}
			}

			// lastIndex starts at 0, whose value is 0, so the first gap printed is 2 - 0 = 2,
			// followed by 3 - 2 = 1 and 5 - 3 = 2.
			int lastIndex = 0;
			// Starts at 2, the first prime.
			for (int c = 2; c < MAX; c++) {
				int val = array[c];
				if (val != BAD) {
					int diff = array[c] - array[lastIndex];
					System.out.println("Prim: " + val + "\t  " + diff);
					lastIndex = c;
				}
			}

		}
		long t2 = System.currentTimeMillis();
		System.out.println("Zeit ist " + (t2 - t));

	}

}
