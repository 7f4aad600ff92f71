/*
 * Asks the user for a directory and prints its whole tree, one entry per line, indented one tab
 * per level of depth.
 */
package unnamed;

import java.io.File;

import jc.lib.gui.window.dialog.files.JcFileChooser;
import jc.lib.lang.string.JcUString;

public class ListFilesInDir {

	public static void main(String[] args) {
		File dir = JcFileChooser.getDirectory(ListFilesInDir.class);
		// A null directory ends the program before anything is printed.
		if (dir == null)
			return;
		listFiles(dir, 1);
		System.out.println("\nAll done.");
	}

	private static void listFiles(File pDir, int pLevel) {
		for (File f : pDir.listFiles()) {
			System.out.println(JcUString.repeat("\t", pLevel) + f.getName());
			// Recursing with the level one higher gives an entry two folders down three tabs.
			if (f.isDirectory())
				listFiles(f, pLevel + 1);
		}
	}

}
