/*
 * Prints the default toString of many new objects. It then builds 10000 HashClass objects and
 * compares the ID of every pair, reporting each equal pair. Meanwhile a helper thread prints
 * progress once per second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HashCode {
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	
	public static void main(String[] args) {
		HashCode h = new HashCode();
		
		System.out.println(h.toString());
		System.out.println(h.hashCode());
		
		for (int c = 0; c < 10000; ++c) {
			HashCode h2 = new HashCode();
			System.out.println(c +":\t"+ h2.toString());
		}
		
		final int SIZE = 10000;
		HashClass[] arr = new HashClass[SIZE];
		List<HashClass> l = new ArrayList<>(SIZE);
		for (int c = 0; c < SIZE; ++c) {
			HashClass h2 = new HashClass();
			arr[c] = h2;
			l.add(h2);
		}
		

		System.out.println("Init done.");
		new Thread(new Runnable() {
			public void run() {
				// Starting one millisecond back keeps the first time difference above zero, which
				// avoids a zero divisor on the first pass.
				long t1 = System.currentTimeMillis() - 1;
				int c1 = 0;
				while (mMayRun) {
					// show current speed
					long t2 = System.currentTimeMillis();
					// This is the shared outer loop index, so the rate counts outer rows per
					// second, and each row checks all later objects.
					int  c2 = (i);
					
					// speed in objects / second
					long tDiff     = t2 - t1;       // msec
					int countDiff = c2 - c1;  // object count
					long speed = 1000 * countDiff / tDiff;
					System.out.println(" "+ c1 +"\t"+ speed);
					t1 = t2;
					c1 = c2;
					try { Thread.sleep(1000); } 
					catch (InterruptedException ie) { /* may happen */ }
				}
			}
		}).start();
		
		for (i = 0; i < SIZE; ++i) {
			HashClass io = arr[i];
			
			// Each pair is checked once, which makes 10000*9999/2 = 49,995,000 comparisons.
			for (int j = i+1; j < SIZE; ++j) {
				HashClass jo = arr[j];
				if (io.ID == jo.ID) System.err.println("\nDarn! "+ i +"="+ j);
			}
		}
		mMayRun = false;
		
		System.out.println(arr[0].ID);
		System.out.println(arr[1].ID);
	}
	
	static int i;
	static boolean mMayRun = true;
}
