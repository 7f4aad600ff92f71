/*
 * Cuts a file in the temp location into noOfParts part files, each named by appending the part
 * index and .bin, using one thread per part; split returns only after waiting for all of them
 * through Combine.joinAll.
 */
package stackoverflow.multithreadingfiles;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Split implements Runnable {
	int i;
	long size;
	int noOfParts;
	String fileName;

	Split() {
		fileName = "";
	}

	Split(String fileName, int i, long size, int noOfParts) {
		this.fileName = fileName;
		this.i = i;
		this.size = size;
		this.noOfParts = noOfParts;
	}

	public void run() {
		try {
			System.out.println(i);

			RandomAccessFile in = new RandomAccessFile("D:\\temp\\" + fileName, "r");

			// For size 10 in 3 parts the share is 3 and the remainder 1, so parts 0 and 1 get 3
			// bytes each and part 2 gets 4.
			int bytesPerSplit = (int) (size / noOfParts);
			int remainingBytes = (int) (size % noOfParts);

			byte[] b;

			// the last part also takes the remaining bytes
			if (i != noOfParts - 1)
				b = new byte[bytesPerSplit];
			else
				b = new byte[bytesPerSplit + remainingBytes];

			// The long cast keeps the offset from overflowing int on large files.
			in.seek((long) i * bytesPerSplit);

			in.read(b);
			in.close();

			try (BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream("D:\\Upload\\" + fileName + i + ".bin"))) {
				for (byte temp : b)
					out.write(temp);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns once every part is written, so the caller may then remove the source file.
	 */
	public static void split(String fileName, long size, int noOfParts) {
		// With zero parts no thread starts and the method returns at once.
		Thread[] threads = new Thread[noOfParts];
		for (int i = 0; i < noOfParts; i++) {
			Split obj = new Split(fileName, i, size, noOfParts);
			Thread t = new Thread(obj);
			t.start();
			threads[i] = t;
		}
		Combine.joinAll(threads);
	}
}
