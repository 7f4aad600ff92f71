/*
 * Runs each Swing program of the package in a child JVM through main, which starts the program's
 * own main on a separate thread and then acts as a user. It waits for windows by type and title,
 * clicks buttons, sends key presses and closes windows, and prints what it sees for the tests to
 * compare, each run under a time limit. Clicks that may open a modal dialog are queued with
 * invokeLater, because waiting for them would block until the dialog closes.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Components;
import testutil.Program;
import testutil.Texts;

/** The Swing programs of the package, each driven as a user would by {@link #main} in a JVM of its own. */
class SwingProgramsTest {
	@TempDir Path dir;

	static Window await(final Class<? extends Window> pType, final String pTitle) throws InterruptedException {
		// Polls up to 200 times at 100 ms, so a window has about twenty seconds to appear.
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				// Frame and JDialog each have their own getTitle, so the title is read per type;
				// any other window matches only when no title is asked for.
				final String title = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof JDialog ? ((JDialog) w).getTitle() : null;
				if (pType.isInstance(w) && w.isShowing() && (pTitle == null || pTitle.equals(title))) return w;
			}
			Thread.sleep(100);
		}
		throw new IllegalStateException("no window " + pTitle);
	}

	static AbstractButton button(final Window pIn, final String pText) throws InterruptedException {
		// Buttons may appear after the window shows, so the lookup is retried for about five
		// seconds.
		for (int i = 0; i < 50; i++) {
			final var found = Components.find(pIn, AbstractButton.class).stream().filter(b -> pText.equals(b.getText())).findFirst();
			if (found.isPresent()) return found.get();
			Thread.sleep(100);
		}
		throw new IllegalStateException("no button " + pText + " in " + pIn);
	}

	static void key(final Component pTo, final int pKeyCode) throws Exception {
		// The press is dispatched on the event thread with no key char, as arrow and Escape keys
		// have none.
		SwingUtilities.invokeAndWait(() -> pTo.dispatchEvent(new KeyEvent(pTo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, pKeyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	static void close(final Window pWindow) throws Exception {
		// WINDOW_CLOSING runs the window's close handling as a click on its close box would.
		SwingUtilities.invokeAndWait(() -> pWindow.dispatchEvent(new WindowEvent(pWindow, WindowEvent.WINDOW_CLOSING)));
	}

	/** A click that may open a modal dialog, so it must not wait for the click's end. */
	static void clickLater(final AbstractButton pButton) {
		SwingUtilities.invokeLater(pButton::doClick);
	}

	public static void main(final String[] args) throws Exception {
		// The program's main runs on its own thread because it may block, for example in a modal
		// dialog, while this thread drives it.
		final Thread program = new Thread(() -> {
			try {
				Class.forName("stackoverflow." + args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			} catch (final Exception e) { throw new IllegalStateException(e); }
		});
		program.start();
		switch (args[0]) {
			case "ExitFrame" -> {
				final Window d = await(JDialog.class, null);
				close(d);
				// Once the dialog is closed the program's main returns, and only then is its frame
				// checked.
				program.join();
				final JFrame f = (JFrame) Arrays.stream(Frame.getFrames()).filter(w -> w instanceof JFrame).findFirst().orElseThrow();
				System.out.println("frame showing: " + f.isShowing());
				close(f);
			}
			case "SpaceInvaders" -> {
				final Window w = await(JFrame.class, "Space Invaders");
				// Keys go to the first component that has a key listener, or to the window itself
				// if none has one.
				final Component keys = Components.find(w, Component.class).stream().filter(c -> c.getKeyListeners().length > 0).findFirst().orElse(w);
				key(keys, KeyEvent.VK_RIGHT);
				key(keys, KeyEvent.VK_LEFT);
				close(w);
			}
			case "notmoving.LocationWindow" -> {
				final Window w = await(JFrame.class, "Simple GUI");
				final AbstractButton control = button(w, "Focus this for controls...");
				SwingUtilities.invokeAndWait(control::doClick);
				for (final int k : new int[] { KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_RIGHT }) key(control, k);
				System.out.println("label: " + Components.find(w, JLabel.class).get(0).getText());
				// Escape ends the program, so this case makes no exit call.
				key(control, KeyEvent.VK_ESCAPE);
			}
			case "userlogin.DemoWindow" -> {
				final Window w = await(JFrame.class, null);
				clickLater(button(w, "Log in!"));
				final Window d = await(JDialog.class, "Please log in");
				SwingUtilities.invokeAndWait(() -> {
					Components.find(d, JTextField.class).get(0).setText("alice");
					Components.find(d, JPasswordField.class).get(0).setText("secret");
				});
				clickLater(button(d, "OK"));
				final JTextField status = Components.find(w, JTextField.class).get(0);
				String result = null;
				// Waits up to ten seconds for either an Error dialog or a status other than "Not
				// logged in!", whichever comes first.
				for (int i = 0; i < 100 && result == null; i++) {
					Thread.sleep(100);
					for (final Window e : Window.getWindows()) {
						if (e.isShowing() && e instanceof JDialog && "Error".equals(((JDialog) e).getTitle())) result = "error: " + Components.find(e, JOptionPane.class).get(0).getMessage();
					}
					if (result == null && !status.getText().equals("Not logged in!")) result = "status: " + status.getText();
				}
				System.out.println(result);
				// Exits, since the program's frame would keep the child JVM running.
				System.exit(0);
			}
			case "userlogin.OldCode" -> {
				final Window login = await(JFrame.class, "Login Form");
				clickLater(button(login, "Go!"));
				final Window message = await(JDialog.class, null);
				System.out.println("message: " + Components.find(message, JOptionPane.class).get(0).getMessage());
				SwingUtilities.invokeAndWait(button(message, "OK")::doClick);
				// Gives the program half a second to close the login form before its state is
				// read.
				Thread.sleep(500);
				System.out.println("login form displayable: " + login.isDisplayable() + ", main frame enabled: " + Frame.getFrames()[0].isEnabled());
				System.exit(0);
			}
		}
	}

	Program.Result drive(final String pMain) throws Exception {
		// Runs this class as a child JVM, with the program's name choosing the case in main.
		return Program.of(SwingProgramsTest.class).in(dir).args(pMain).limit(20_000).run();
	}

	@Test void exitFrameShowsItsFrameAfterTheDialogAndEndsWithIt() throws Exception {
		final Program.Result r = drive("ExitFrame");
		assertFalse(r.ended(), "closing the frame ends the program");
		assertEquals("frame showing: true\n", r.out(), r.err());
	}

	@Test void spaceInvadersLogsTheArrowKeys() throws Exception {
		Texts.assertInOrder(drive("SpaceInvaders").out(), "SpaceInvaders.keyPressed(java.awt.event.KeyEvent[KEY_PRESSED,keyCode=39", "RIGHT!\n", "LEFT!\n");
	}

	@Test void snakeStuffChasesTheBlueDot() throws Exception {
		final Program.Result r = new Program("stackoverflow.snakestuff.SnakeStuff").in(dir).until("\tmove to ").limit(20_000).run();
		Texts.assertInOrder(r.out(), "Start at ", "\tmove to ");
	}

	@Test void locationWindowMovesWithTheArrowKeysAndEndsOnEscape() throws Exception {
		final Program.Result r = drive("notmoving.LocationWindow");
		assertFalse(r.ended());
		Texts.assertInOrder(r.out(), "LocationWindow.keyPressed(", "label: Position: (1,-2)\n");
	}

	@Test void demoWindowLogsInAKnownUser() throws Exception {
		// The database holds one line, the user name and a password hash, for the credentials the
		// driver types.
		Files.writeString(dir.resolve("user-database.txt"), "alice,daa6eccbb27c5059042fa33121e31acdbba80644\n");
		assertEquals("status: User logged in: [alice]\n", drive("userlogin.DemoWindow").out());
	}

	@Test void demoWindowWithoutItsFileShowsTheErrorAndMakesTheTemplate() throws Exception {
		// Without the database file the program reports the missing file and writes a template
		// that starts with a header line.
		assertTrue(drive("userlogin.DemoWindow").out().startsWith("error: Error: java.nio.file.NoSuchFileException: user-database.txt\n"));
		assertTrue(Files.readString(dir.resolve("user-database.txt")).startsWith("username,passwordhash"));
	}

	@Test void oldCodeAnswersGoWithOneOfItsTwoMessages() throws Exception {
		final String out = drive("userlogin.OldCode").out();
		// Either message is accepted; only on success must the login form be gone and the main
		// frame disabled.
		assertTrue(out.equals("message: Login Successful\nlogin form displayable: false, main frame enabled: false\n") || out.equals("message: Invalid Username or Password\n"), out);
	}
}
