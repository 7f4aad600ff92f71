/*
 * Builds a table of every integer vector with coordinates from -1000 to 999 together with its
 * length. It then samples random sums of those vectors and, whenever the end-to-end length is an
 * even whole number, checks whether that length plus the summed lengths is even as well. A helper
 * thread prints the counts every second. main first prints 16^8 and 15^8 and then calls
 * System.exit(0), which stops the JVM before the table is built. The three static counters are the
 * only state the two threads share.
 */
package unnamed;

public class GCHQ {
	
	private static int mSuccesses = 0;
	private static int mFails     = 0;
	private static int mNoCount   = 0;

	public static void main(String[] args) {
		System.out.println(Math.pow(0x10, 8));
		System.out.println(Math.pow(  15, 8));
		
		System.exit(0);

		final int MAX = 1000;
		// 2000 x values times 2000 y values give 4,000,000 entries, which exactly fills each
		// array.
		final int MAX_ARRSIZE = 4 * (MAX * MAX);
		Triplet[] ta  = new Triplet[MAX_ARRSIZE];
		int   [] tax = new int   [MAX_ARRSIZE];
		int   [] tay = new int   [MAX_ARRSIZE];
		double[] tal = new double[MAX_ARRSIZE];
		int taIndex = 0;
		for (int x = -MAX; x < MAX; ++x) {
			for (int y = -MAX; y < MAX; ++y) {
				double d = Math.sqrt( (y * y) + (x * x) );
				// True only when d is an even whole number; for example x=6, y=8 gives 10.0.
				if ((d % 2) == 0.0) { 
					System.out.println(x+ "\t" + y +"\t"+ d);
				}
				
				ta [taIndex] = new Triplet(x,y,d); 
				tax[taIndex] = x;
				tay[taIndex] = y;
				tal[taIndex] = d;
				taIndex++;
			}
		}
		
		final int taSize = taIndex;
		
		new Thread(new Runnable() {
			public void run() {
				showStatistics();
			}
		}).start();
		
		while (true) {
			double d;
			double len;
			// Each sample takes between 0 and 999 vectors; with 0 the sum is the zero vector, so d
			// and len are both 0 and the sample counts as a success.
			int polys = (int)(Math.random()*1000);
			long x   = 0;
			long y   = 0;     
			     len = 0;
			for (int p = 0; p < polys; ++p) {
				int nextLegalPolyIndex = (int)(Math.random()*taSize);

				x   += tax[nextLegalPolyIndex];
				y   += tay[nextLegalPolyIndex];
				len += tal[nextLegalPolyIndex];
			} // for(p)
			d = Math.sqrt( (y * y) + (x * x) );
			if ((d % 2) == 0.0) {
				len += d;
				if ((len % 2) == 0.0) {
					++mSuccesses;
				} else {
					++mFails;
					System.err.println("Fail with d:"+ d + " len:" + len);
				}
			} else {
				// no count
				++mNoCount;
			}
		} // while()
	}

	protected static void showStatistics() {
		long sum      = 0;
		long lastSum  = 0;
		long speed    = 0;
		
		while (true) {
			try { Thread.sleep(1000); } catch (InterruptedException ie) { /* may happen */ }
			sum      =  mSuccesses + mFails + mNoCount;
			speed    =  (sum - lastSum);
			System.out.println("Suc: "+ mSuccesses  + "\tFails: "+ mFails + "\tNC: "+ mNoCount + "\tSpeed: "+ speed +" o/s");
			lastSum  = mSuccesses + mFails + mNoCount;
		}
	}

	static boolean getFalse() {
		return false;
	}
}
