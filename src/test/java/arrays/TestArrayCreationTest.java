/*
 * Runs TestArrayCreation in a temporary folder and expects its three check lines, the two result
 * strings and the closing line, exactly and in this order.
 */
package arrays;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestArrayCreationTest {
	@TempDir Path dir;

	@Test void createsTypedArrays() throws Exception {
		assertEquals("Check 1 complete.\nCheck 2 complete.\nCheck 3 complete.\nResults:\n\teins\n\tzwei\nDone.\n", Program.of(TestArrayCreation.class).in(dir).run().out());
	}
}
