/*
 * Checks singletons, small helpers, a car valuation, process-line parsing, number formatting, a
 * counting map and DelayedSaver by calling them in the test JVM, with Texts.printed capturing what
 * they print. The main of DelayedSaver, TcpServer and TestSimpleCompiler run as separate
 * processes, and TcpServer is fed from this JVM while it runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

import static testutil.Texts.printed;
import testutil.Texts;

/** The parts of the package that other code calls, and the programs that need a server, a compiler or time. */
class LibraryPartsTest {
	@TempDir Path dir;

	@Test void singletonsGiveOneInstance() {
		assertSame(C2.getInstance(), C2.getInstance());
		assertSame(StaticInheritance_A.getInstance(), StaticInheritance_A.getInstance());
	}

	@Test void smallParts() {
		// For an unknown title findMedia returns null and prints a message; printed wraps the
		// call, so the return value and the output are both checked.
		assertEquals("Title does not exist\n", printed(() -> assertNull(new EarlyReturn().findMedia("x"))));
		assertTrue(printed(MyPanel::new).startsWith("add 1: javax.swing.JButton["));
		assertTrue(printed(() -> new MyPanel().add(new JButton("b"), 0)).endsWith("add com ind\n"));
	}

	@Test void carValuation() {
		// These arguments with category 'A' value the vehicle at 0.0 and print it. A negative
		// argument returns -1 with a message, and category 'X' returns -1 as well.
		assertEquals("Your vehicle is now valued at 0.0€\n", printed(() -> assertEquals(0.0, PAC1Ex2.calculateValuation(10000, 1000, 3, 'A'))));
		assertEquals("Price, mileage and age must be a positive number\n", printed(() -> assertEquals(-1, PAC1Ex2.calculateValuation(-1, 1000, 3, 'A'))));
		assertEquals(-1, PAC1Ex2.calculateValuation(10000, 1000, 3, 'X'));
		// 'M' gives -500.0 for 10000, and an unknown letter throws InvalidTransmissionException.
		assertEquals(-500.0, PAC1Ex2.calculateValuationByTransmission(10000, 'M'));
		assertThrows(PAC1Ex2.InvalidTransmissionException.class, () -> PAC1Ex2.calculateValuationByTransmission(10000, 'X'));
	}

	@Test void processLinesAreParsedAndSortedByCpu() {
		// Proc takes the CPU from the third column and only the first word of the command. As the
		// second line shows, runs of spaces between columns work too.
		final Proc p = new Proc("root 1234 12.5 0.3 1000 200 pts/0 S 10:00 0:01 /usr/bin/java -jar x.jar");
		assertEquals("12.5\t/usr/bin/java", p.toString());
		assertEquals("1.5\t/sbin/init", new Proc("root         1  1.5  0.1 167744 11588 ?        Ss   Dec12   0:03 /sbin/init splash").toString());
		// Proc2 reads a shorter line, CPU second, and keeps the whole command.
		assertEquals("7.0\tsleep 5", new Proc2("  42    7.0 sleep 5").toString());
		final Proc2 p2 = new Proc2("  4711 33.3 /usr/bin/java -jar x.jar");
		assertEquals("33.3\t/usr/bin/java -jar x.jar", p2.toString());
		// compareTo orders by CPU descending, so 33.3 sorts before 2.0.
		assertTrue(p2.compareTo(new Proc2("1 2.0 x")) < 0, "the higher CPU comes first");
	}

	@Test void numberToStringWritesZeroAndTheSign() {
		// Zero and negative numbers are both wrapped in angle brackets, and the sign is kept.
		assertEquals("<0>", OptimalProgrammieren.numberToString(0));
		assertEquals("<-305>", OptimalProgrammieren.numberToString(-305));
	}

	@Test void mapMergeCountsEveryIncrement() {
		final TestMapIncrement.MapMerge m = new TestMapIncrement.MapMerge();
		for (int i = 0; i < 3; i++) m.increment("a");
		assertEquals(3L, m.getMap().get("a"));
	}

	@Test void delayedSaverSavesOnlyTheNewestValueOfAPeriod() throws Exception {
		final List<String> saved = new CopyOnWriteArrayList<>();
		// With a 500 ms period, three quick updates must result in a single save, of the newest
		// value.
		final DelayedSaver<String> ds = new DelayedSaver<>(saved::add, 500, true, true);
		ds.update("a");
		ds.update("b");
		ds.update("c");
		// Waiting longer than two periods gives a late or repeated save time to show up.
		Thread.sleep(1_300);
		assertEquals(List.of("c"), saved);
		ds.dispose();
		// After dispose, update must throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> ds.update("d"));
	}

	@Test void delayedSaverMainSavesWhatItReceives() throws Exception {
		// until stops the process at its first save, so the 60 s limit only bounds a run that
		// never saves.
		final Program.Result r = Program.of(DelayedSaver.class).in(dir).until("Saving value [").limit(60_000).run();
		Texts.assertInOrder(r.out(), "class unnamed.DelayedSaver started.\n", "Received new value: TestString ", "Saving value [TestString ");
	}

	@Test void tcpServerPrintsWhatAConnectionSends() throws Exception {
		// The server is expected on port 80. The loop below connects every 300 ms until the server
		// has printed the request and been stopped.
		final var server = Program.of(TcpServer.class).in(dir).until("GET /hello?x=1 HTTP/1.0").limit(20_000).start();
		for (int i = 0; !server.isDone(); i++) {
			Thread.sleep(300);
			try (Socket s = new Socket("127.0.0.1", 80); OutputStream os = s.getOutputStream(); InputStream is = s.getInputStream()) {
				os.write("GET /hello?x=1 HTTP/1.0\r\nHost: 127.0.0.1\r\n\r\n".getBytes());
				os.flush();
				// Reading one byte waits for the server's answer or for its close before the
				// socket is closed.
				is.read();
			} catch (final java.net.ConnectException e) { /* not listening yet */ }
		}
		Texts.assertInOrder(server.get().out(), "Running\n", "GET /hello?x=1 HTTP/1.0\r\nHost: 127.0.0.1\r\n");
	}

	@Test void simpleCompilerCompilesAndFickerRunsTheClass() throws Exception {
		// TestSimpleCompiler is expected to read from this absolute folder, so the source goes
		// there, and finally deletes both the source and the compiled class.
		final Path x = Files.createDirectories(Path.of("/home/user/Desktop/jj/x"));
		try {
			Files.writeString(x.resolve("ABCDEF.java"), "public class ABCDEF implements Runnable { public void run() { System.out.println(\"ABCDEF runs\"); } }");
			final Program.Result r = Program.of(TestSimpleCompiler.class).in(dir).run();
			// Compiling, loading and running ABCDEF print these three lines in order.
			assertEquals("Compilation is successful\nCN: class ABCDEF\nABCDEF runs\n", r.out(), r.err());
			// try3 runs in the test JVM itself, and its checked exceptions are wrapped so the
			// lambda fits Runnable.
			assertTrue(printed(() -> {
				try {
					TestSimpleCompiler.try3();
				} catch (final Exception e) { throw new IllegalStateException(e); }
			}).contains("\nrun\n"), "try3 loads ABCDEF from the folder");
		} finally {
			Files.deleteIfExists(x.resolve("ABCDEF.java"));
			Files.deleteIfExists(x.resolve("ABCDEF.class"));
		}
	}
}
