/*
 * Checks MouseDragHelper by real mouse input from a Robot. main runs one of the two example
 * programs, drags its frame once, clicks once and closes it, and two tests count the lines each
 * program prints. The third test builds a frame in-process and checks that only drags give
 * callbacks, that these run on the event thread and that closing the helper unregisters the native
 * hook.
 */
package gui.windows.mousedraghelper;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.github.kwhat.jnativehook.GlobalScreen;

import testutil.Program;

class MouseDragHelperTest {
	@TempDir Path dir;

	/**
	 * The 100 ms auto delay paces each Robot action. The point (450, 350) lies inside a frame
	 * placed at 400/300, such as the 300x200 frame of the last test.
	 */
	static Robot robot() throws Exception {
		final Robot r = new Robot();
		r.setAutoDelay(100);
		r.mouseMove(450, 350);
		return r;
	}

	/** A drag as a window manager does it: press, the window moves, release. */
	static void drag(final Robot pRobot, final Frame pFrame, final int pX) throws Exception {
		// Mimics a window manager's drag: the button is held while the frame moves on the event
		// thread and released afterwards, with pauses that let the native hook see each step.
		pRobot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(300);
		// Only x changes; y stays at 300.
		SwingUtilities.invokeAndWait(() -> pFrame.setLocation(pX, 300));
		Thread.sleep(300);
		pRobot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(500);
	}

	static void click(final Robot pRobot) throws Exception {
		pRobot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		pRobot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(500);
	}

	/** Run by the tests: starts the named program, drags its frame once, clicks once, then closes it. */
	public static void main(final String[] args) throws Exception {
		// Any argument other than "External" runs the internal variant.
		switch (args[0]) {
			case "External" -> Test_MouseDragHelper_External.main(args);
			default -> Test_MouseDragHelper_Internal.main(args);
		}
		final Frame f = Frame.getFrames()[0];
		while (!f.isShowing()) Thread.sleep(100);
		// The extra second lets the program finish setting up its helper before the Robot acts.
		Thread.sleep(1_000);
		final Robot r = robot();
		drag(r, f, 420);
		click(r);
		// WINDOW_CLOSING goes through the program's own close handling, as a user's close would.
		SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
	}

	@Test void externalPrintsOneLinePerDragAndEndsOnClose() throws Exception {
		final Program.Result r = Program.of(MouseDragHelperTest.class).in(dir).args("External").limit(30_000).run();
		assertFalse(r.ended(), "closing the frame releases the hook, so the program ends");
		// Exactly one line must match, for the one drag; the click must add none. Output and error
		// output form the failure message.
		assertEquals(1, r.out().split("The window was just dragged and released: java.awt.event.ComponentEvent\\[COMPONENT_MOVED", -1).length - 1, r.out() + r.err());
	}

	@Test void internalPrintsOneLinePerDragAndEndsOnClose() throws Exception {
		final Program.Result r = Program.of(MouseDragHelperTest.class).in(dir).args("Internal").limit(30_000).run();
		assertFalse(r.ended());
		assertEquals(1, r.out().split("MouseDragHelper.TestFrame.dragDone\\(\\) java.awt.event.ComponentEvent\\[COMPONENT_MOVED", -1).length - 1, r.out() + r.err());
	}

	@Test void oneCallbackPerDragOnTheSwingThreadNoneForAClickAndTheHookEndsOnClose() throws Exception {
		final JFrame f = new JFrame();
		final List<ComponentEvent> got = new CopyOnWriteArrayList<>();
		final List<Boolean> onEdt = new CopyOnWriteArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			// Placed so that the Robot's start point (450, 350) falls inside the frame.
			f.setBounds(400, 300, 300, 200);
			f.setVisible(true);
		});
		Thread.sleep(500);
		// The try-with-resources closes the helper before the last assertion, which checks that
		// closing unregistered the hook.
		try (MouseDragHelper h = new MouseDragHelper(f, e -> {
			got.add(e);
			onEdt.add(SwingUtilities.isEventDispatchThread());
		})) {
			assertTrue(GlobalScreen.isNativeHookRegistered());
			Thread.sleep(500);
			final Robot r = robot();
			click(r);
			// The click comes first, so the two later callbacks can only come from the drags.
			assertTrue(got.isEmpty(), "a click without a move raises nothing");
			drag(r, f, 380);
			drag(r, f, 360);
			assertEquals(2, got.size(), "one callback per drag");
			// The second callback's event must carry the frame's position after the last move, x =
			// 360.
			assertEquals(360, got.get(1).getComponent().getX(), "with the last move");
			// Both callbacks must have run on the Swing event thread.
			assertEquals(List.of(true, true), onEdt);
			click(r);
			assertEquals(2, got.size());
		} finally {
			// Disposed in finally, so a failed assertion does not leave the frame open.
			f.dispose();
		}
		assertFalse(GlobalScreen.isNativeHookRegistered());
	}
}
