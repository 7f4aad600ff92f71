/*
 * Checks the dice programs by their printed output and checks Die.roll directly. The output is
 * parsed with value, which reads the number that follows a tab-framed label.
 */
package dnd.rolling.dice;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class DiceTest {
	@TempDir Path dir;

	@Test void dieMainRollsEveryDie() throws Exception {
		final String out = Program.of(Die.class).in(dir).run().out();
		for (final int sides : Die.AVAILABLE_SIDES) assertTrue(out.contains("Rolling a d" + sides + " 10000000 times..."));
		// 3.5 is the mean of a fair d6, (1 + 6) / 2.
		assertTrue(out.contains("\tExpected Average:\t3.5"));
		assertTrue(out.contains("\t20\t"));
	}

	@Test void disAdvantageImprovementGivesTheD4Averages() throws Exception {
		final String out = Program.of(DisAdvantageImprovement.class).in(dir).run().out();
		// The search is limited to the text between the d4 and d6 headings, so labels that repeat
		// for every die are read from the d4 block only.
		final String d4 = out.substring(out.indexOf("d4"), out.indexOf("d6"));
		// These numbers match the d4 means, where one plain roll averages 2.5. The higher of two
		// rolls averages 50/16 = 3.125, giving +0.625, and the lower averages 1.875. Rerolling a 1
		// gives 0.25 * 2.5 + 0.75 * 3 = 2.875, and rerolling a 1 or 2 gives 0.5 * 2.5 + 0.5 * 3.5
		// = 3.0.
		assertEquals(0.625, value(d4, "Advantage:"), 0.01);
		assertEquals(-0.625, value(d4, "Disadvantage:"), 0.01);
		assertEquals(2.875, value(d4, "Avg ReRoll 1:"), 0.01);
		assertEquals(3.0, value(d4, "Avg ReRoll 2:"), 0.01);
	}

	@Test void rollsStayWithinTheSides() {
		final Die d = new Die(6);
		for (int i = 0; i < 10_000; i++) {
			final int r = d.roll();
			assertTrue(r >= 1 && r <= 6, "roll " + r);
		}
	}

	static double value(final String pBlock, final String pLabel) {
		// The leading tab keeps "\tAdvantage:\t" from matching inside "\tDisadvantage:\t". Adding
		// the label length plus 2 skips both tabs, so a match at 5 for "Advantage:" starts the
		// number at 17.
		final int i = pBlock.indexOf("\t" + pLabel + "\t") + pLabel.length() + 2;
		return Double.parseDouble(pBlock.substring(i, pBlock.indexOf('\n', i)).trim());
	}
}
