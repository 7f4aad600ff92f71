/*
 * GuiProgramsTest-style wrapper: main starts TestJFrameDragEvents, waits until its first frame
 * shows and prints that frame's bounds, and the test compares them exactly.
 */
package gui.windows;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestJFrameDragEventsTest {
	@TempDir Path dir;

	/** Run by the test: starts the program and prints its frame's bounds once it shows. */
	public static void main(final String[] args) throws Exception {
		TestJFrameDragEvents.main(args);
		while (!Frame.getFrames()[0].isShowing()) Thread.sleep(100);
		System.out.println(Frame.getFrames()[0].getBounds());
		// Exits explicitly, because the frame is still shown and would keep the AWT threads, and
		// so the program, running.
		System.exit(0);
	}

	@Test void showsItsWindow() throws Exception {
		final Program.Result r = Program.of(TestJFrameDragEventsTest.class).in(dir).run();
		// The error output serves as the failure message, so a crash shows up in the test report.
		assertEquals("java.awt.Rectangle[x=400,y=300,width=400,height=300]\n", r.out(), r.err());
	}
}
