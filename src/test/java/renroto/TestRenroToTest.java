/*
 * Runs the mouse demo frame as a child and drives the real mouse with Robot until the child logs
 * mouseClicked or 20 s pass. It then checks that press, release and click were logged in that
 * order, which needs a display.
 */
package renroto;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestRenroToTest {
	@TempDir Path dir;

	@Test void theFrameLogsTheMouseEventsItGets() throws Exception {
		final CompletableFuture<Program.Result> run = Program.of(TestRenroTo.class).in(dir).until("mouseClicked").limit(20_000).start();
		final Robot r = new Robot();
		r.setAutoDelay(50);
		while (!run.isDone()) {
			Thread.sleep(1_000);
			r.mouseMove(120, 120);
			r.mouseMove(150, 150);
			r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		final String out = run.get().out();
		assertTrue(out.contains("MouseListener.mousePressed()\nMouseListener.mouseReleased()\nMouseListener.mouseClicked()"), out + run.get().err());
	}
}
