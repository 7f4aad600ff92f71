/*
 * Runs SimpleFieldAccess in its own JVM in a temporary folder and checks its output: two refused
 * accesses, then a manual and an automated read and write of the private status field.
 */
package stackoverflow.simplefieldaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class SimpleFieldAccessTest {
	@TempDir Path dir;

	@Test void readsAndWritesThePrivateField() throws Exception {
		final String out = Program.of(SimpleFieldAccess.class).in(dir).run().out();
		// Splitting on the message gives one piece more than there are matches, so subtracting one
		// counts them, and exactly two are expected.
		assertEquals(2, out.split("\tAs expected: IllegalAccessException").length - 1);
		assertTrue(out.contains("Good manual read and write access\n\tReading Object.status field via Reflection: 667\n\tObject.status after change: ShieldedClass[status:4321]\n"));
		assertTrue(out.endsWith("Good automated read and write access\n\tReading Object.status field via Reflection: 4321\n\tObject.status after change: ShieldedClass[status:123]\n"));
	}
}
