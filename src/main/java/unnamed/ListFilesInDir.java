package unnamed;

import java.io.File;

import jc.lib.gui.window.dialog.files.JcFileChooser;

public class ListFilesInDir {

	public static void main(String[] args) {
		File dir = JcFileChooser.getDirectory(ListFilesInDir.class);
		// A null result ends the program without listing anything.
		if (dir == null)
			return;
		listFiles(dir, 1);
		System.out.println("\nAll done.");
	}

	/**
	 * Always throws an Error, so main never reaches the "All done." line once a directory is
	 * chosen.
	 */
	private static void listFiles(File pDir, int pLevel) {
		throw new Error("Unresolved compilation problem: \n\tThe method repeat(String, int) is undefined for the type JcUString\n");
	}

}
