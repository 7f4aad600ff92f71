/*
 * Runs several jc.dev example programs through testutil.Program and checks their output, exit code
 * or error text.
 */
package jc.dev;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class JcDevTest {
	@TempDir Path dir;

	@Test void lambdaSpeedTimesFiveTestsThenPauses() throws Exception {
		final Program.Result r = Program.of(LambdaSpeed.class).in(dir).until("PAUSE").limit(60_000).run();
		// (?s) lets .* cross line ends, so each "Test i took Nms" line may appear anywhere in the
		// output. The run ends at "PAUSE", so the test does not wait on the pause.
		for (int i = 1; i <= 5; i++) assertTrue(r.out().matches("(?s).*Test " + i + " took \\d+ms: .*"), r.out());
	}

	@Test void appBuilderPrintsTheDialogTitleFromItsInitData() throws Exception {
		assertEquals("Test JC App Builder 1.5.16 (TEST, 2021-03-09)\nYeah! 43\nYeah! 668\n", new Program("jc.dev.appbuilder.TestJcAppBuilder").in(dir).run().out());
	}

	@Test void excInCtorFailsInItsStaticInitialiser() throws Exception {
		final Program.Result r = Program.of(ExcInCtor.class).in(dir).run();
		assertEquals(1, r.exitCode());
		// An exception thrown in a static initialiser reaches the caller wrapped in
		// ExceptionInInitializerError, with the original as its cause. The JVM then exits with
		// status 1.
		testutil.Texts.assertInOrder(r.err(), "java.lang.ExceptionInInitializerError", "Caused by: java.lang.RuntimeException: TEST 1");
	}

	@Test void miniTestPrintsTheDate() throws Exception {
		// Matches the java.util.Date.toString layout: day, month, day of month, time, zone and
		// year.
		assertTrue(Program.of(MiniTest.class).in(dir).run().out().matches("Mini-Test at \\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d \\w+ \\d{4}\n"));
	}

	@Test void appBuilder2PrintsItsLine() throws Exception {
		assertEquals("Yeah! 668\n", new Program("jc.dev.appbuilder.TestJcAppBuilder2").in(dir).run().out());
	}
}
