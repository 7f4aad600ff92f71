/*
 * Runs two file programs in a temporary folder and checks the file one of them writes and the
 * creation event the other reports.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class FileProgramsTest {
	@TempDir Path dir;

	@Test void bufferedOutputStreamWritesTheLongs() throws Exception {
		// The test expects the program's Windows-style path to appear as this single name inside
		// the temp folder.
		final Path out = dir.resolve("D:\\test\\jc\\TestBufferedOutputStream.bin");
		final Program.Result r = Program.of(TestBufferedOutputStream.class).in(dir).jvm("-Xmx1g").limit(6_000).run();
		assertTrue(r.out().startsWith("Run #1\n"), r.out() + r.err());
		// A long is 8 bytes, so a size above zero that divides by 8 means only whole longs were
		// written before the 6 s limit.
		assertTrue(Files.size(out) > 0 && Files.size(out) % 8 == 0);
	}

	@Test void fileBeingWrittenReportsACreatedFile() throws Exception {
		final Path upload = Files.createDirectory(dir.resolve("D:\\upload"));
		// The run ends once ENTRY_CREATE appears. Until then the loop below creates a new file
		// every 500 ms, so a watch that starts late still sees one.
		final CompletableFuture<Program.Result> run = Program.of(TestFileBeingWritten.class).in(dir).until("ENTRY_CREATE").limit(20_000).start();
		for (int i = 0; !run.isDone(); i++) {
			Thread.sleep(500);
			Files.writeString(upload.resolve("new" + i + ".txt"), "x");
		}
		final Program.Result r = run.get();
		assertTrue(r.out().startsWith("Waiting for changes in D:\\upload"));
		assertTrue(r.err().matches("(?s).*FileScannerLombokRemover.FileScannerLombokRemover\\(\\) \\S+/D:\\\\upload/new\\d+\\.txt ENTRY_CREATE ALL.*"), r.err());
	}
}
