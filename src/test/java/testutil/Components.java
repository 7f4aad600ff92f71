package testutil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/** Finds the components of a window, for tests that drive a Swing program. */
public final class Components {
	private Components() {}

	/** @return every component of pType below pIn, depth first */
	public static <T> List<T> find(final Container pIn, final Class<T> pType) {
		// A match is added before its own children are searched, so results come in pre-order, and
		// a matching container is searched as well.
		final List<T> ret = new ArrayList<>();
		for (final Component c : pIn.getComponents()) {
			if (pType.isInstance(c)) ret.add(pType.cast(c));
			if (c instanceof Container) ret.addAll(find((Container) c, pType));
		}
		return ret;
	}

	/** @return the file chooser of the first dialog that shows one, waiting up to 20 s for it */
	public static JFileChooser awaitChooser() throws InterruptedException {
		// 200 rounds of 100 ms make the 20 s wait.
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				// Only dialogs already showing count; the first one in Window.getWindows() order
				// wins.
				if (w instanceof JDialog && w.isShowing() && !find((JDialog) w, JFileChooser.class).isEmpty()) return find((JDialog) w, JFileChooser.class).get(0);
			}
			Thread.sleep(100);
		}
		// Failing here, rather than returning null, names the cause in the test output.
		throw new IllegalStateException("no file chooser opened");
	}
}
