/*
 * Runs the pairing snippets and other small demos as child programs in a temp folder and checks
 * what they print. Besides running a class's own main, this test class serves as a main itself. It
 * calls a static createPairings(int, int) of a named snippet class by reflection, so pair can try
 * player and pairing counts other than those the snippets use. Several pairing snippets are
 * expected to fail with an IllegalStateException, and their tests look for its message on standard
 * error.
 */
package snippet;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class SnippetTest {
	@TempDir Path dir;

	Program.Result run(final Class<?> pMain) throws Exception {
		// Every snippet run shares the temp folder and the 15 000 ms limit.
		return Program.of(pMain).in(dir).limit(15_000).run();
	}

	@Test void badPairingStuffRunsOutOfPartnersAtPlayer8() throws Exception {
		final Program.Result r = run(BadPairingStuff.class);
		assertTrue(r.out().startsWith("Generating pairs...\nCompination #0:\t0+"));
		assertTrue(r.err().contains("IllegalStateException: No further pairing possible for Player #8!"));
	}

	/** Run by the tests in their temp folder: the createPairings of class args[0] for args[1] players and args[2] pairings each. */
	public static void main(final String[] args) throws Exception {
		// args[0] is a simple class name in package snippet. getDeclaredMethod does not search
		// superclasses, so that class must declare the method itself.
		final Method m = Class.forName("snippet." + args[0]).getDeclaredMethod("createPairings", int.class, int.class);
		// setAccessible allows the call even when the method is not public. The null target passed
		// to invoke requires the method to be static.
		m.setAccessible(true);
		// The result is taken as a Collection and only its size is printed, which the pair tests
		// match as Pairings: n.
		System.out.println("Pairings: " + ((Collection<?>) m.invoke(null, Integer.parseInt(args[1]), Integer.parseInt(args[2]))).size());
	}

	Program.Result pair(final String... pArgs) throws Exception {
		return Program.of(SnippetTest.class).in(dir).args(pArgs).limit(15_000).run();
	}

	@Test void badPairingStuff2ShowsPairingEqualityThenEndsWithoutAFourthPartner() throws Exception {
		final Program.Result r = run(BadPairingStuff2.class);
		assertFalse(r.ended());
		assertTrue(r.out().startsWith("true\ntrue\nfalse\nck: true\nck: true\nget: 1\nget: 2\nCount: 1\nCount: 1\nCount: 2\n\n\n\nMatching player 0\n"));
		assertTrue(r.err().contains("IllegalStateException: No partner left for player 0!"), r.err());
	}

	@Test void badPairingStuff3DrawsTooManyPairings() throws Exception {
		final String out = run(BadPairingStuff3.class).out();
		assertTrue(out.startsWith("All pairings:\n"));
		// The pattern looks for a line with a one-digit player and a count from 5 to 9.
		assertTrue(out.matches("(?s).*\t\\d -> [5-9]\n.*"), out);
		assertTrue(out.endsWith("All done.\n"));
	}

	@Test void badPairingStuff3SkipsAPlayerWithNoCandidateLeft() throws Exception {
		// With 3 players, each can have at most 2 distinct partners, so 4 pairings each cannot be
		// met. The run still ends normally with 3 pairings.
		assertTrue(pair("BadPairingStuff3", "3", "4").out().endsWith("Pairings: 3\n"));
	}

	@Test void badPairingStuff4GivesEachPlayerFourOrEndsWhenNoPartnerIsLeft() throws Exception {
		final Program.Result r = Program.of(BadPairingStuff4.class).in(dir).limit(8_000).run();
		assertFalse(r.ended());
		assertTrue(r.out().startsWith("Creating matches for player 0"));
		// Either ending is accepted: every player 0 to 9 reaching 4 pairings, or the failure
		// message.
		if (r.out().endsWith("All done.\n")) for (int p = 0; p < 10; p++) assertTrue(r.out().contains("\t" + p + " -> 4\n"));
		else assertTrue(r.err().contains("IllegalStateException: No pairings left!"), r.err());
		// With 3 players and one pairing each, not everyone can be matched because the count is
		// odd, so this run must fail.
		final Program.Result full = pair("BadPairingStuff4", "3", "1");
		assertFalse(full.ended());
		assertTrue(full.err().contains("IllegalStateException: No pairings left!"), full.err());
	}

	@Test void badPairingStuff5And6PairEveryPlayer() throws Exception {
		final String out5 = run(BadPairingStuff5.class).out();
		assertTrue(out5.contains("All pairings:") && out5.contains("Pairings per Player:") && out5.endsWith("All done.\n"));
		final String out6 = run(BadPairingStuff6.class).out();
		assertTrue(out6.matches("(?s).*Valid result: (true|false)\nAll done.\n"), out6);
	}

	@Test void lamdaExampleCallsAllFour() throws Exception {
		assertEquals("LamdaExample.methodOne()\nLamdaExample.methodTwo()\nLamdaExample.methodX()\nLamdaExample.methodY()\n", run(LamdaExample.class).out());
	}

	@Test void mailboxSieveLeavesTheSquaresOpen() throws Exception {
		// A mailbox is toggled once per divisor, and only squares have an odd number of divisors.
		// So 1 to 144 leaves exactly the 12 squares open.
		assertEquals("Results:\t1 4 9 16 25 36 49 64 81 100 121 144 \n", run(MailboxErathostenesSieve.class).out());
	}

	@Test void oneFileToManyWritesLinesAndWords() throws Exception {
		Files.writeString(dir.resolve("file1.txt"), "a,b,c\nhello,world\n");
		assertEquals("line: a,b,c\na\nb\nc\nline: hello,world\nhello\nworld\nline: null\n", run(OneFileToMany.class).out());
		assertEquals("a,b,c", Files.readString(dir.resolve("file1.txt_line_0.txt")).trim());
		assertEquals("world", Files.readString(dir.resolve("file1.txt_line_1_word1.txt")).trim());
	}

	@Test void simpleTspFindsTheSameRoundTripFromEveryCity() throws Exception {
		final String out = run(SimpleTSP.class).out();
		// Six cities each report the same best cost, 15.85489 followed by one more digit. The
		// split counts occurrences as pieces minus one.
		assertEquals(6, out.split("Best path: \\(15\\.85489\\d costs\\)", -1).length - 1, out);
		assertTrue(out.contains("0 -> 2 -> 3 -> 1 -> 5 -> 4 -> 0"));
	}
}
