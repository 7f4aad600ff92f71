/*
 * Tests Swing programs in separate JVMs. For a program that waits on a directory chooser or needs
 * its frame closed, the process runs this class's own main. That main starts the program on a
 * second thread and answers its dialog or closes its window as a user would. Other programs are
 * ended by until once a given text appears, and the mouse test clicks with a Robot while its
 * program runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Components;
import testutil.Program;

class SwingProgramsTest {
	@TempDir Path dir;

	/**
	 * Run by the tests in their temp folder, as a user would drive the program: "cancel" or "choose DIR" answer the
	 * directory chooser of ListFilesInDir or RenameME3Custcenes, "close" closes the frame of TestJFrameBehavior.
	 */
	public static void main(final String[] args) throws Exception {
		// The program gets its own thread, so this one stays free to answer the dialog while the
		// program's main waits on it.
		final Thread program = new Thread(() -> {
			switch (args[0]) {
				case "TestJFrameBehavior" -> TestJFrameBehavior.main();
				case "ListFilesInDir" -> ListFilesInDir.main(args);
				case "JFileChooserTest" -> {
					try {
						JFileChooserTest.main(args);
					} catch (final Exception e) { throw new IllegalStateException(e); }
				}
				// Any other first argument starts RenameME3Custcenes.
				default -> RenameME3Custcenes.main(args);
			}
		});
		program.start();
		// With close, this main returns once the closing event is sent, and the process ends when
		// the program's window is gone.
		if (args[1].equals("close")) {
			while (Frame.getFrames().length == 0 || !Frame.getFrames()[0].isShowing()) Thread.sleep(100);
			Thread.sleep(500); // the window is open and its close operation set
			// Sends WINDOW_CLOSING on the event thread, as the close button would, so the frame's
			// own close handling runs.
			SwingUtilities.invokeAndWait(() -> Frame.getFrames()[0].dispatchEvent(new WindowEvent(Frame.getFrames()[0], WindowEvent.WINDOW_CLOSING)));
			return;
		}
		// For cancel or choose, waits up to 20 s for a showing dialog that holds a file chooser.
		final JFileChooser fc = Components.awaitChooser();
		SwingUtilities.invokeAndWait(() -> {
			if (args[1].equals("cancel")) fc.cancelSelection();
			else {
				// args[2] is resolved against the working directory, the test's temp folder,
				// before it is approved.
				fc.setSelectedFile(new File(args[2]).getAbsoluteFile());
				fc.approveSelection();
			}
		});
		// Waits for the program to finish with the chosen folder, then exits explicitly, so the
		// run ends without waiting for Swing's threads.
		program.join();
		System.exit(0);
	}

	Program.Result drive(final String... pArgs) throws Exception {
		// This class's main runs as the program, so args[0] picks the program and args[1] the
		// action, within 20 s.
		return Program.of(SwingProgramsTest.class).in(dir).args(pArgs).limit(20_000).run();
	}

	@Test void lambdaCallsBuildTheirButtonsSilently() throws Exception {
		final Program.Result r = Program.of(TestLambdaCalls.class).in(dir).run();
		// Output and error are joined, so one check covers both streams being empty.
		assertEquals("", r.out() + r.err());
		assertEquals(0, r.exitCode());
	}

	@Test void developOverlayFrameRandomWalksItsSquare() throws Exception {
		// Ten dots end the run; the first output may be a paint message or a dot.
		final Program.Result r = Program.of(DevelopOverlayFrame.class).in(dir).until("..........").limit(20_000).run();
		assertTrue(r.ended());
		assertTrue(r.out().startsWith("DevelopOverlayPanel.paintComponent()") || r.out().startsWith("."), r.out() + r.err());
	}

	@Test void listFilesInDirEndsOnCancel() throws Exception {
		final Program.Result r = drive("ListFilesInDir", "cancel");
		// A false ended means the program exited on its own after the cancel, before the limit.
		assertFalse(r.ended());
		assertEquals("", r.out());
	}

	@Test void listFilesInDirListsTheChosenFolderIndentedByLevel() throws Exception {
		Files.createDirectories(dir.resolve("x/sub"));
		Files.writeString(dir.resolve("x/sub/inner.txt"), "");
		final Program.Result r = drive("ListFilesInDir", "choose", "x");
		// Entries are printed one tab deeper per level below the chosen folder, followed by a
		// blank line and the closing message.
		assertEquals("\tsub\n\t\tinner.txt\n\nAll done.\n", r.out(), r.err());
	}

	@Test void renameCopiesTheStartOfEachOriginalToNewlings() throws Exception {
		Files.createDirectories(dir.resolve("x/originals"));
		Files.createDirectories(dir.resolve("x/newlings"));
		// A 6 MiB file with a marker first byte. Its copy in newlings must hold more than 5 MiB
		// but less than the whole file and start with the marker, while the original keeps its
		// full size.
		final byte[] big = new byte[6 * 1024 * 1024];
		big[0] = 42;
		Files.write(dir.resolve("x/originals/a.bik"), big);
		final Program.Result r = drive("RenameME3Custcenes", "choose", "x/originals");
		// The program looks for default.bik in the chosen folder and reports it missing.
		assertTrue(r.out().contains("/x/originals/default.bik exists: false"), r.out() + r.err());
		assertTrue(r.out().contains("/x/newlings/a.bik... .") && r.out().endsWith(" Done\nAll Done!\n"), r.out());
		final long copied = Files.size(dir.resolve("x/newlings/a.bik"));
		assertTrue(copied > 5 * 1024 * 1024 && copied < 6 * 1024 * 1024, "" + copied);
		assertEquals(42, Files.readAllBytes(dir.resolve("x/newlings/a.bik"))[0]);
		assertEquals(big.length, Files.size(dir.resolve("x/originals/a.bik")));
	}

	@Test void renameLeavesTheFilesOfAFolderWithoutOriginalsAlone() throws Exception {
		Files.createDirectories(dir.resolve("x/other"));
		Files.write(dir.resolve("x/other/a.bik"), new byte[100]);
		final Program.Result r = drive("RenameME3Custcenes", "choose", "x/other");
		assertTrue(r.out().endsWith("All Done!\n"), r.out() + r.err());
		// The file in a folder other than originals keeps its 100 bytes.
		assertEquals(100, Files.size(dir.resolve("x/other/a.bik")));
	}

	@Test void jFileChooserTestListsTheDefaultsItsDialogChanged() throws Exception {
		final Program.Result r = drive("JFileChooserTest", "cancel");
		// The program ends on its own after the cancel, and its listing of the defaults changed by
		// the dialog follows the manual setup in this order.
		assertFalse(r.ended());
		testutil.Texts.assertInOrder(r.out(), "After manual setup:", "\t+ FileChooser.cancelButtonText\tAnnuler", "After dialog shown:", "All at end:\n", "\n\nAll done.\n");
	}

	@Test void iconifiedHidesItsDialog() throws Exception {
		// The run ends once the dialog reports it is hidden, and these two lines must be the whole
		// output.
		final Program.Result r = Program.of(Iconified.class).in(dir).until("vis false").limit(15_000).run();
		assertEquals("iconified\nvis false\n", r.out());
	}

	@Test void jFrameComponentsListsTheChildren() throws Exception {
		final Program.Result r = Program.of(JFrameComponents.class).in(dir).until("text=Hi!").limit(15_000).run();
		// Lists the frame's children, then the panel's, up to the label's text.
		testutil.Texts.assertInOrder(r.out(), "Frame:\njavax.swing.JRootPane[", "Panel:\njavax.swing.JLabel[", "text=Hi!");
	}

	@Test void componentEventsOfTheFrameAndItsPanel() throws Exception {
		final Program.Result r = Program.of(TestComponentEvents.class).in(dir).until("Pan.Pan().new ComponentListener() {...}.componentResized()").limit(15_000).run();
		testutil.Texts.assertInOrder(r.out(), "TestComponentEvents.TestComponentEvents().new ComponentListener() {...}.component", "TestComponentEvents.Pan.Pan().new ComponentListener() {...}.componentResized()");
	}

	@Test void mouseEventTesterLogsAClickThreeWays() throws Exception {
		// The program runs on another thread while a Robot clicks at 100,100 every second until a
		// click is logged.
		final java.util.concurrent.CompletableFuture<Program.Result> run = Program.of(SimpleMouseEventTester.class).in(dir).until("mouseClicked(").limit(20_000).start();
		final java.awt.Robot robot = new java.awt.Robot();
		robot.setAutoDelay(50);
		while (!run.isDone()) {
			Thread.sleep(1_000);
			robot.mouseMove(100, 100);
			robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		}
		// The window-open event comes first, then each press is seen by processEvent,
		// processMouseEvent and the listener in turn, and the click is logged after them.
		testutil.Texts.assertInOrder(run.get().out(), "SimpleMouseEventTester.processEvent(java.awt.event.WindowEvent[WINDOW_OPENED", "SimpleMouseEventTester.processEvent(java.awt.event.MouseEvent[MOUSE_PRESSED",
				"SimpleMouseEventTester.processMouseEvent(java.awt.event.MouseEvent[MOUSE_PRESSED", "mousePressed(", "processMouseEvent(java.awt.event.MouseEvent[MOUSE_CLICKED", "mouseClicked(");
	}

	@Test void jFrameBehaviorSavesBeforeItDisposes() throws Exception {
		final Program.Result r = drive("TestJFrameBehavior", "close");
		assertFalse(r.ended(), "the program ends once its window is disposed: " + r.out() + r.err());
		final String p = "TestJFrameBehavior.main(...).new JFrame() {...}.";
		// The expected tail shows the closing handler hiding the frame and saving before dispose,
		// then the dialog's closed event.
		assertTrue(r.out().endsWith("jdialog window closing event received\n" + p + "setVisible()\n" + p + "hide()\nSaving...\nSaving Done.\n" + p + "dispose()\n" + p + "hide()\njdialog window closed event received\n"), r.out());
	}
}
