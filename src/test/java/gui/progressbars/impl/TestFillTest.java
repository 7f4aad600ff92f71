/*
 * Starts TestFill and samples screen pixels with a Robot until the middle of its frame turns
 * bright green, then checks a point near the left edge and that nothing was printed.
 */
package gui.progressbars.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Robot;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestFillTest {
	@TempDir Path dir;

	@Test void paintsTheRippleBandOnDarkGreen() throws Exception {
		final CompletableFuture<Program.Result> run = Program.of(TestFill.class).in(dir).limit(8_000).start();
		final Robot robot = new Robot();
		Color middle = null, edge = null;
		// Polls at most 50 times at 200 ms, about 10 s, and stops as soon as the middle pixel is
		// green.
		for (int i = 0; i < 50 && !Color.GREEN.equals(middle); i++) {
			Thread.sleep(200);
			middle = robot.getPixelColor(600, 450); // the centre of the 400x300 frame at 400/300
			edge = robot.getPixelColor(420, 450);
		}
		assertEquals(Color.GREEN, middle, "the bright band in the middle");
		// Sampled 20 pixels in from the frame's left edge at x = 400, where the darker green must
		// show.
		assertEquals(Color.GREEN.darker(), edge);
		assertEquals("", run.get().out());
	}
}
