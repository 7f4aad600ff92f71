package stackoverflow.nonrecursivefilesearch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.stream.Stream;

public class NonRecursiveFileSearch {

	public static void main(String[] args) throws IOException{
		File searchDir = new File(
				"D:\\test\\maven-test"
				);

		System.out.println("\nOld Java");
		printDirs(listFiles_old(searchDir, true, true), "OLD: Depth first, include dirs");
		printDirs(listFiles_old(searchDir, true, false), "OLD: Breadth first, include dirs");
		printDirs(listFiles_old(searchDir, false, true), "OLD: Depth first, exclude dirs");
		printDirs(listFiles_old(searchDir, false, false), "OLD: Breadth first, exclude dirs");

		System.out.println("\nNew java.io with streams");
		// The stream is printed by forEach but never closed, so the directory handles stay open
		// until it is garbage collected.
		printDirs(listFiles_newIO(searchDir, true), "Java NIO, include dirs");
		printDirs(listFiles_newIO(searchDir, false), "Java NIO, exclude dirs");
		
	}

	/**
	 * 
	 * @param pDir The directory to search
	 * @param pIncludeDirectories should the returning ArrayList of files include Files where {@link File#isDirectory()} == true.
	 * @param pDepthFirst true to search depth first, false to search breadth first
	 * @return all Files found below pDir
	 */
	public static ArrayList<File> listFiles_old(File pDir, boolean pIncludeDirectories, boolean pDepthFirst) {
		ArrayList<File> found = new ArrayList<File>();
		ArrayList<File> todo = new ArrayList<File>();
		todo.add(pDir);

		while (todo.size() > 0) {

			int removeIndex = pDepthFirst ? todo.size() - 1 : 0;
			File currentDir = todo.remove(removeIndex);
			// A plain file or a null entry is dropped here; only the starting pDir can reach this
			// point without being a directory.
			if (currentDir != null && currentDir.isDirectory()) {
				File[] files = currentDir.listFiles();
				// listFiles() returns null if the directory cannot be read
				if (files == null) {
					continue;
				}
				for (File file : files) {
					if (file.isDirectory()) {
						if (pIncludeDirectories) {
							found.add(file);
						}
						// Subdirectories are always searched, even when they are left out of the
						// result.
						todo.add(file);
					} else {
						found.add(file);
					}
				}
			}
		}
		return found;
	}

	private static void printDirs(ArrayList<File> pFiles, String pTitle) {
		System.out.println("====================== " + pTitle + " ======================");
		for (int i = 0; i < pFiles.size(); i++) {
			File file = pFiles.get(i);
			System.out.println(i + "\t" + file.getAbsolutePath());
		}
		System.out.println("============================================================");
	}
	
	/**
	 * Returns a {@link Stream} of the Files below pDir, searched up to a depth of 100.
	 * 
	 * @param pDir The directory to search
	 * @param pIncludeDirectories should the Stream include directories
	 * @return the Stream of found paths
	 * @throws IOException
	 */
	public static Stream<Path> listFiles_newIO(File pDir, boolean pIncludeDirectories) throws IOException{
		// The depth limit of 100 counts from pDir, which is itself at depth 0 and is also matched
		// when directories are included.
		return Files.find(
								pDir.toPath(),
								100,
								(path, basicFileAttributes) -> {
									// This filter decides only what is returned; the walk still
									// goes into every subdirectory up to the depth limit.
									if(!pIncludeDirectories && basicFileAttributes.isDirectory()){
										return false;
									}
									return true;
								});
	}
	
	private static void printDirs(Stream<Path> pStream, String pTitle) {
		System.out.println("====================== " + pTitle + " ======================");
		pStream.forEach(System.out::println);
		System.out.println("============================================================");
	}
}
