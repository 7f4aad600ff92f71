package jc.lib.gui.controls.button;

import java.awt.event.ActionEvent;
import java.util.function.BiConsumer;

import javax.swing.JButton;

/**
 * A button that runs its action with itself and the event; an exception of the action is reported on standard error
 * instead of escaping into the event thread.
 */
public class JcCButton_Safe extends JButton {
	private static final long serialVersionUID = 4583425071580335513L;

	public JcCButton_Safe(final String pText, final BiConsumer<JcCButton_Safe, ActionEvent> pAction) {
		super(pText);
		addActionListener(e -> {
			try {
				// Only Exception is caught; an Error still reaches the event thread.
				pAction.accept(this, e);
			} catch (final Exception ex) {
				// getText() is read at failure time, so the current label is shown.
				System.err.println("JcCButton_Safe '" + getText() + "': action failed:");
				ex.printStackTrace();
			}
		});
	}
}
