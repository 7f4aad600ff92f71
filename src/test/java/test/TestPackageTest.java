package test;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestPackageTest {
	@TempDir Path dir;

	@Test void byteArraySizeRamShowsTheBitSetInTheHeap() throws Exception {
		final String out = Program.of(ByteArraySizeRAM.class).in(dir).run().out();
		assertTrue(Long.parseLong(out.substring(out.indexOf("MEM:\t") + 5).trim()) > 64L << 20, out);
	}

	@Test void threadSafeHashMapPrintsTheGrowingSize() throws Exception {
		final Program.Result r = new Program("test.threads.safety.TestThreadSafeHashMap").in(dir).limit(3_500).run();
		assertTrue(r.ended());
		assertTrue(Long.parseLong(r.out().lines().findFirst().orElseThrow()) > 0, r.out());
	}
}
