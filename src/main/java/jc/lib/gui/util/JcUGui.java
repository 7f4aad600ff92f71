package jc.lib.gui.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

public final class JcUGui {
	private JcUGui() {}

	/** Sets the system's look and feel; on failure the default stays. */
	public static void setSystemLookAndFeel() {
		try {
			// Components created before this call keep their former look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {
			// the default look and feel stays
		}
	}

	public static Dimension getScreenDim() {
		// The whole screen in pixels, taskbars included.
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/** ESC closes pFrame as its close button would, with its default close operation. */
	public static void activate_CloseOnEscape(final JFrame pFrame) {
		// WHEN_IN_FOCUSED_WINDOW makes ESC work whichever child has focus; the key string ties
		// this entry to the action below.
		pFrame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "JcUGui.closeOnEscape");
		pFrame.getRootPane().getActionMap().put("JcUGui.closeOnEscape", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override public void actionPerformed(final ActionEvent pE) {
				// WINDOW_CLOSING runs the window listeners and then the frame's default close
				// operation, as the close button does.
				pFrame.dispatchEvent(new WindowEvent(pFrame, WindowEvent.WINDOW_CLOSING));
			}
		});
	}
}
