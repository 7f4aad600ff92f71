package jc.lib.gui.window.dialog.files;

import java.io.File;

import javax.swing.JFileChooser;

public final class JcFileChooser {
	private JcFileChooser() {}

	/**
	 * Lets the user choose a directory.
	 * @param pContextClass the program asking, named in the dialog's title
	 * @return the directory, or null on cancel
	 */
	public static File getDirectory(final Class<?> pContextClass) {
		final JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Choose a directory - " + pContextClass.getSimpleName());
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// With no parent the dialog is centred on the screen; any result but approve, cancel or
		// close included, gives null.
		if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
		return fc.getSelectedFile();
	}
}
