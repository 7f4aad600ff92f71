/*
 * Drives two Swing programs through testutil.Program. GuiProgramsTest.main wraps TestProgressBar
 * and reports its bar once it is full, and the second test clicks with a Robot until
 * TestJFrameEvents logs the expected click.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import gui.progressbars.TestProgressBar;
import testutil.Components;
import testutil.Program;

class GuiProgramsTest {
	@TempDir Path dir;

	/** Run by the test: starts TestProgressBar and prints the UI and value of its bar once it is full. */
	public static void main(final String[] args) throws Exception {
		TestProgressBar.main(args);
		final JProgressBar[] bar = new JProgressBar[1];
		// The bar is looked up on the event thread through invokeAndWait, and a one-element array
		// carries it out, since a lambda cannot assign a local variable.
		SwingUtilities.invokeAndWait(() -> bar[0] = Components.find(((javax.swing.JFrame) java.awt.Frame.getFrames()[0]).getContentPane(), JProgressBar.class).get(0));
		while (bar[0].getValue() < 100) Thread.sleep(100);
		// Printed only once the polling above sees the value reach 100, so the line always reports
		// 100 together with the UI class in use.
		System.out.println(bar[0].getUI().getClass().getSimpleName() + " " + bar[0].getValue());
	}

	@Test void progressBarFillsWithTheIllusionUiAndEndsByItself() throws Exception {
		final Program.Result r = Program.of(GuiProgramsTest.class).in(dir).limit(30_000).run();
		assertFalse(r.ended(), "the program ends by itself");
		assertEquals(0, r.exitCode());
		assertEquals("IllusionProgressBarUI 100\n", r.out());
	}

	@Test void jFrameEventsLogsTheEventsAndTheClick() throws Exception {
		// start() returns at once, so the loop below can click while the program is still running.
		final CompletableFuture<Program.Result> run = new Program("gui.windows.TestJFrameEvents").in(dir).until("mouseClicked(2)").limit(20_000).start();
		final Robot robot = new Robot();
		robot.setAutoDelay(50);
		// Keeps clicking at one screen point every second until the run completes, so a click made
		// before the frame shows is simply repeated.
		while (!run.isDone()) {
			Thread.sleep(1_000);
			robot.mouseMove(600, 450);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		final String out = run.get().out();
		assertTrue(out.contains("TestJFrameEvents.awtEventDispatched() java.awt.event."));
		assertTrue(out.contains("mousePressed(2)") && out.contains("mouseClicked(2)"));
	}
}
