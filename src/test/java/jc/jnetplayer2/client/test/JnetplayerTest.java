/*
 * Runs two jnetplayer client programs. FreeMemTest must print nothing and exit with status 0. For
 * Users, main answers each input dialog through its JOptionPane, and the test checks the numbers
 * that are printed.
 */
package jc.jnetplayer2.client.test;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Components;
import testutil.Program;

class JnetplayerTest {
	@TempDir Path dir;

	@Test void freeMemTestPrintsNothing() throws Exception {
		final Program.Result r = Program.of(FreeMemTest.class).in(dir).run();
		assertEquals("", r.out() + r.err());
		assertEquals(0, r.exitCode());
	}

	/** Run by the test: starts Users and answers its two input dialogs with the given numbers. */
	public static void main(final String[] args) throws Exception {
		// Users runs on its own thread, because its input dialogs block the calling thread until
		// answered.
		new Thread(() -> Users.main(args)).start();
		for (final String answer : args) {
			JOptionPane pane = null;
			// Polls every 100 ms until a showing dialog titled "Users" offers its JOptionPane.
			while (pane == null) {
				Thread.sleep(100);
				for (final Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && "Users".equals(((JDialog) w).getTitle())) pane = Components.find(w, JOptionPane.class).get(0);
				}
			}
			final JOptionPane p = pane;
			// The input and OK are set on the event thread, which closes the dialog as if the user
			// had typed and confirmed.
			SwingUtilities.invokeAndWait(() -> {
				p.setInputValue(answer);
				p.setValue(JOptionPane.OK_OPTION);
			});
			// Gives the answered dialog time to close, so the next search does not find it again.
			Thread.sleep(300);
		}
	}

	@Test void usersPrintsTheRangeBetweenItsTwoAnswers() throws Exception {
		final Program.Result r = Program.of(JnetplayerTest.class).in(dir).args("3", "5").limit(20_000).run();
		assertFalse(r.ended());
		// Answering 3 and 5 must print each number from 3 up to 5, one per line.
		assertEquals("3\n4\n5\n", r.out(), r.err());
	}
}
