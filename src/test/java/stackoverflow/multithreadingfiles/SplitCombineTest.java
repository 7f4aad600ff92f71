/*
 * Splits a ten-byte file into three parts and joins them again in a child program, then checks
 * each part and the rebuilt file byte for byte.
 */
package stackoverflow.multithreadingfiles;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class SplitCombineTest {
	@TempDir Path dir;

	/** Run by the test in its temp folder: splits D:\temp\data.bin into 3 parts and joins them again. */
	public static void main(final String[] args) {
		// 10 bytes in 3 parts gives 10 / 3 = 3 bytes each, and the last part also takes the 1 byte
		// left over, making 4.
		Split.split("data.bin", 10, 3);
		Combine.combine("data.bin", 3, 10);
	}

	@Test void theLastPartTakesTheRemainingBytesAndCombineJoinsThem() throws Exception {
		final byte[] data = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		// Written under the name the split code reads, within the child's working directory.
		Files.write(dir.resolve("D:\\temp\\data.bin"), data);
		Program.of(SplitCombineTest.class).in(dir).run();
		assertArrayEquals(new byte[] { 0, 1, 2 }, Files.readAllBytes(dir.resolve("D:\\Upload\\data.bin0.bin")));
		assertArrayEquals(new byte[] { 3, 4, 5 }, Files.readAllBytes(dir.resolve("D:\\Upload\\data.bin1.bin")));
		assertArrayEquals(new byte[] { 6, 7, 8, 9 }, Files.readAllBytes(dir.resolve("D:\\Upload\\data.bin2.bin")));
		assertArrayEquals(data, Files.readAllBytes(dir.resolve("D:\\Download\\data.bin")));
	}
}
