/*
 * Rebuilds a split file: combine starts one thread per part, and each thread copies its part file
 * from root into the output file at that part's offset; combine then waits for all of them. Split
 * waits for its threads through joinAll in the same way.
 */
package stackoverflow.multithreadingfiles;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Combine implements Runnable {
	String name;
	int size, noOfParts, i;
	public static String root = "D:\\Upload\\";

	Combine(String name, int noOfParts, int size, int i) {
		this.name = name;
		this.noOfParts = noOfParts;
		this.size = size;
		this.i = i;
	}

	public void run() {

		try {
			System.out.println(i);
			RandomAccessFile out = new RandomAccessFile(
					"D:\\Download\\" + name, "rw");
			int bytesPerSplit = size / noOfParts;
			int remainingBytes = size % noOfParts;
			String temp = name + i + ".bin";
			RandomAccessFile file = new RandomAccessFile(root + temp, "r");
			long l = file.length();
			byte[] b = new byte[(int) l];

			file.read(b);

			// Part i lands at i times the even share; for size 10 in 3 parts the share is 3, so
			// part 2, the 4-byte last part, fills bytes 6 to 9 and no two parts overlap.
			out.seek(i * bytesPerSplit);

			out.write(b);

			file.close();

			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns once every part is written, so the caller may then read the joined file.
	 */
	public static void combine(String name, int noOfParts, int size) {
		Thread[] threads = new Thread[noOfParts];
		for (int i = 0; i < noOfParts; i++) {
			Combine obj = new Combine(name, noOfParts, size, i);
			Thread t = new Thread(obj, "Thread" + i);
			t.start();
			threads[i] = t;
		}
		joinAll(threads);
	}

	static void joinAll(Thread[] threads) {
		for (Thread t : threads) {
			try {
				t.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag and stops waiting, so some threads may still be
				// running when the caller resumes.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
