/*
 * Prints the file system roots twice, once as FileSystemView reports them and once from
 * File.listRoots. Then, for each root from listRoots, it prints the type description, display
 * name, computer-node flag and the total and free bytes. The default and home directories do not
 * depend on the drive, so every block repeats them.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public class DrivesListingExample {

	public static void main(String[] args) {
		final FileSystemView fsv = FileSystemView.getFileSystemView();

		System.out.println("Roots #1:");
		for (File r : fsv.getRoots()) {
			System.out.println("\t" + r);
		}

		System.out.println("Roots #2:");
		for (File r : File.listRoots()) {
			System.out.println("\t" + r);
		}

		File[] drives = File.listRoots();
		// File.listRoots returns null when the roots cannot be determined; this guard skips the
		// detail block in that case and for an empty array.
		if (drives != null && drives.length > 0) {
			for (File aDrive : drives) {
				System.out.println("Drive Letter: " + aDrive);
				System.out.println("\tType: " + fsv.getSystemTypeDescription(aDrive));
				System.out.println("\tDisplayName: " + fsv.getSystemDisplayName(aDrive));
				System.out.println("\tDefaultDirectory: " + fsv.getDefaultDirectory());
				System.out.println("\tHomeDirectory: " + fsv.getHomeDirectory());
				System.out.println("\tComputerNode: " + fsv.isComputerNode(aDrive));
				System.out.println("\tTotal space: " + aDrive.getTotalSpace());
				System.out.println("\tFree space: " + aDrive.getFreeSpace());
				System.out.println();
			}
		}
	}

}
