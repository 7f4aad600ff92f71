/*
 * Copies one file to the same destination three times, printing each copy's byte count and elapsed
 * milliseconds to compare byte-per-byte, buffered byte-per-byte and byte-array copying. Each copy
 * method opens both streams in try-with-resources and returns the number of bytes it wrote.
 */
package stackoverflow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyFisFos {

	public static void main(String[] Path_) throws IOException {
		File srcFile = new File("d:/Test1/OrigFile.MP4");
		File destFile = new File("d:/Test2/DestFile.mp4");
		
		// These replace the paths above; the destination is the source's absolute path plus an
		// underscore.
		srcFile = new File("D:\\DnD5e-Arena_Fight-2021-01-02_01-08-05.txt");
		destFile = new File(srcFile.getAbsolutePath() + "_");
		
		/* Simple copy; byte-per-byte */
		{
			final long startMS;
			final long bytesTransferred;
			
			// The time includes opening and closing both files.
			startMS = System.currentTimeMillis();
			
			bytesTransferred = copyFileSimple(srcFile, destFile);
			
			System.out.println("Simple copy transferred " + bytesTransferred + " bytes in " + (System.currentTimeMillis()-startMS) + "ms");
		}
		
		/* Simple copy; byte-per-byte + BufferedInputStream */
		{
			final long startMS;
			final long bytesTransferred;
			
			startMS = System.currentTimeMillis();
			
			bytesTransferred = copyFileSimpleFaster(srcFile, destFile);
			
			System.out.println("Simple+Fast copy transferred " + bytesTransferred + " bytes in " + (System.currentTimeMillis()-startMS) + "ms");
		}
		
		/* Fast copy; using byte-array as buffer */
		{
			final long startMS;
			final long bytesTransferred;
			
			startMS = System.currentTimeMillis();
			
			bytesTransferred = copyFileFast(srcFile, destFile);
			
			System.out.println("Fast copy transferred " + bytesTransferred + " bytes in " + (System.currentTimeMillis()-startMS) + "ms");
		}
		
		
		
		System.out.println("Test completed.");
	}
	
	
	
	
	public static long copyFileSimple(final File pSourceFile, final File pSinkFile) throws IOException {
		// Opening the output stream truncates any existing destination, so each run starts empty.
		try (final FileInputStream fis = new FileInputStream(pSourceFile);
			 final FileOutputStream fos = new FileOutputStream(pSinkFile);) {
			
			int nextByte;
			long totalBytesTransferred = 0;
			
			// read() gives one byte as 0 to 255, or -1 at end; every byte costs its own read and
			// write call.
			while ((nextByte = fis.read()) >= 0) {
				fos.write(nextByte);
				totalBytesTransferred += 1;
			}
			
			return totalBytesTransferred;
		}
	}
	
	public static long copyFileSimpleFaster(final File pSourceFile, final File pSinkFile) throws IOException {
		// Resources close in reverse order, so bos flushes its last bytes into fos before fos
		// closes.
		try (final FileInputStream fis = new FileInputStream(pSourceFile);
			 final FileOutputStream fos = new FileOutputStream(pSinkFile);
			 final BufferedInputStream bis = new BufferedInputStream(fis);
			 final BufferedOutputStream bos = new BufferedOutputStream(fos);) {
			
			int nextByte;
			long totalBytesTransferred = 0;
			
			while ((nextByte = bis.read()) >= 0) {
				bos.write(nextByte);
				totalBytesTransferred += 1;
			}
			
			return totalBytesTransferred;
		}
	}
	
	public static long copyFileFast(final File pSourceFile, final File pSinkFile) throws IOException {
		try (final FileInputStream fis = new FileInputStream(pSourceFile);
			 final FileOutputStream fos = new FileOutputStream(pSinkFile);) {
			
			long totalBytesTransferred = 0;
			final byte[] buffer    = new byte[5*4096];
			int bytesRead;
			
			// read fills at most 20480 bytes and gives -1 at end; a 50000-byte file reads 20480,
			// 20480, then 9040, so only the first bytesRead entries are written.
			while ((bytesRead = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, bytesRead);
				totalBytesTransferred += bytesRead;
			}
			
			return totalBytesTransferred;
		}
	}
	
	
	

}
