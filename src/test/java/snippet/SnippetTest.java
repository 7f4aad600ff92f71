package snippet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class SnippetTest {
	@TempDir Path dir;

	Program.Result run(final Class<?> pMain) throws Exception {
		return Program.of(pMain).in(dir).limit(15_000).run();
	}

	@Test void badPairingStuffRunsOutOfPartnersAtPlayer8() throws Exception {
		final Program.Result r = run(BadPairingStuff.class);
		assertTrue(r.out().startsWith("Generating pairs...\nCompination #0:\t0+"));
		assertTrue(r.err().contains("IllegalStateException: No further pairing possible for Player #8!"));
	}

	@Test void badPairingStuff2ShowsPairingEqualityThenLoops() throws Exception {
		final Program.Result r = Program.of(BadPairingStuff2.class).in(dir).until("MPP").limit(10_000).run();
		assertTrue(r.ended());
		assertTrue(r.out().startsWith("true\ntrue\nfalse\nck: true\nck: true\nget: 1\nget: 2\nCount: 1\nCount: 1\nCount: 2\n\n\n\nMatching player 0\n"));
	}

	@Test void badPairingStuff3DrawsTooManyPairings() throws Exception {
		final String out = run(BadPairingStuff3.class).out();
		assertTrue(out.startsWith("All pairings:\n"));
		assertTrue(out.matches("(?s).*\t\\d -> [5-9]\n.*"), out);
		assertTrue(out.endsWith("All done.\n"));
	}

	@Test void badPairingStuff4GivesEachPlayerFourWhenItFinishes() throws Exception {
		final Program.Result r = Program.of(BadPairingStuff4.class).in(dir).limit(8_000).run();
		assertTrue(r.out().startsWith("Creating matches for player 0"));
		if (!r.ended()) for (int p = 0; p < 10; p++) assertTrue(r.out().contains("\t" + p + " -> 4\n"));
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
		assertEquals(6, out.split("Best path: \\(15\\.85489\\d costs\\)", -1).length - 1, out);
		assertTrue(out.contains("0 -> 2 -> 3 -> 1 -> 5 -> 4 -> 0"));
	}
}
