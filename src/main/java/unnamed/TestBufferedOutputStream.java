/*
 * Times writing one large array of random longs to the same file through JcDOS placed directly on
 * the file stream, on a default BufferedOutputStream, and on buffers of chosen sizes. Each test
 * runs OUTER_REPS times, and the minimum, average and maximum milliseconds per test are printed in
 * one table at the end.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import jc.lib.collection.tuples.JcPair;
import jc.lib.io.stream.data.JcDOS;

public class TestBufferedOutputStream {

	public static final File OUT = new File("D:\\test\\jc\\TestBufferedOutputStream.bin");

	public static void main(String... args) {

		// 1024*1024*10 gives 10,485,760 longs, that is 83,886,080 bytes written per test.
		final long[] data = new long[1024*1024*10];//80MB

		for (int i=0; i<data.length; i++) {
			// Math.random() is below 1, so each value lies from 0 up to but not including
			// Long.MAX_VALUE and is never negative.
			data[i] = (long) (Math.random()*Long.MAX_VALUE);
		}

		final ArrayList<JcPair<String, Runnable>> TESTS = new ArrayList<>();
		TESTS.add(new JcPair<String, Runnable>("Direct", () -> writeDirect(data)));
		TESTS.add(new JcPair<String, Runnable>("Buffered def", () -> writeBuffered(data)));
		TESTS.add(new JcPair<String, Runnable>("Buffered 10", () -> writeBuffered(data, 10)));
		// kb takes 1, 101, ..., 1901, adding 20 buffer sizes from 1024 to 1,946,624 bytes, for 23
		// tests in all.
		for (int kb=1; kb<2000; kb+=100) {
			// Declared inside the loop so each lambda captures its own effectively final size.
			final int bs = 1024 * kb;
			TESTS.add(new JcPair<String, Runnable>("Buffered "+bs, () -> writeBuffered(data, bs)));
		}


		//##############################################################################
		//##  TEST
		//##############################################################################

		final int OUTER_REPS = 2;
		final int INNER_REPS = 1;
		final long[] testValues = new long[TESTS.size()];
		final long[] maxTestValues = new long[TESTS.size()];
		final long[] minTestValues = new long[TESTS.size()];
		final String[]names = new String[TESTS.size()];
		// The minimum starts at Long.MAX_VALUE so the first timing always replaces it; the maximum
		// starts at 0, which any timing of at least 1 ms beats.
		Arrays.fill(minTestValues, Long.MAX_VALUE);
		for (int run=0; run<OUTER_REPS; run++) {
			System.out.println("Run #"+(run+1));
			for (int j=0; j<TESTS.size(); j++) {
				final JcPair<String, Runnable> test = TESTS.get(j);
				for (int k=0; k<INNER_REPS; k++) {

					final long loadStartMs = System.currentTimeMillis();
					test.Second.run();
					final long loadEndMs = System.currentTimeMillis();
					// A run shorter than the clock's resolution counts as 1 ms.
					final long loadDiffMs = Math.max(loadEndMs-loadStartMs, 1);

					names[j] = test.First;
					minTestValues[j] = Math.min(minTestValues[j], loadDiffMs);
					maxTestValues[j] = Math.max(maxTestValues[j], loadDiffMs);
					// Sum of all timings for this test; with OUTER_REPS 2, runs of 300 and 341 ms
					// print an integer average of 320.
					testValues[j] += loadDiffMs;
				}
			}


		}
		System.out.println("\n\nTEST RESULTS: [TEST]\t[MIN]\t[AVG]\t[MAX]\t[Name]");
		for (int i=0; i<TESTS.size(); i++) {
			System.out.println("\t\t"+i+":"+"\t"+minTestValues[i]+"\t"+testValues[i]/OUTER_REPS+"\t"+maxTestValues[i]+"\t"+names[i]);
		}

	}

	private static void writeDirect(long[] pData) {
		// Every test truncates and rewrites the same file; try-with-resources closes dos first,
		// then fos.
		try (FileOutputStream fos = new FileOutputStream(OUT) ; JcDOS dos = new JcDOS(fos)) {
			for(int i=0; i<pData.length; i++) {
				dos.writeLong(pData[i]);
			}
		} catch (Exception pEx) {
			pEx.printStackTrace();
		}
	}

	private static void writeBuffered(long[] pData) {
		// The one-argument BufferedOutputStream uses an 8192-byte buffer; closing bos flushes its
		// remaining bytes before fos closes.
		try (FileOutputStream fos = new FileOutputStream(OUT) ; BufferedOutputStream bos = new BufferedOutputStream(fos) ; JcDOS dos = new JcDOS(bos)) {
			for(int i=0; i<pData.length; i++) {
				dos.writeLong(pData[i]);
			}
		} catch (Exception pEx) {
			pEx.printStackTrace();
		}
	}

	private static void writeBuffered(long[] pData, int pBufSize) {
		try (FileOutputStream fos = new FileOutputStream(OUT) ; BufferedOutputStream bos = new BufferedOutputStream(fos, pBufSize) ; JcDOS dos = new JcDOS(bos)) {
			for(int i=0; i<pData.length; i++) {
				dos.writeLong(pData[i]);
			}
		} catch (Exception pEx) {
			pEx.printStackTrace();
		}
	}

}
