/*
 * Runs FileWordCounter as its own program in a temp folder on a two-line file, then checks only
 * the head and the tail of what it prints.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class FileWordCounterTest {
	@TempDir Path dir;

	@Test void countsTheWordsOfTheGivenFile() throws Exception {
		Files.writeString(dir.resolve("words.txt"), " Hello, world! This is a test.\nSecond line-here\n");
		final String out = Program.of(FileWordCounter.class).in(dir).args("words.txt").run().out();
		// The file gives ten parts but only nine counted words, so the counter drops one part.
		assertTrue(out.startsWith("Got parts:\t10\nCounting words...\n\t[Hello]\n\t[world]\n"), out);
		assertTrue(out.endsWith("\t[here]\nCounted words:\t9\nAll done.\n9 words\n"), out);
	}
}
