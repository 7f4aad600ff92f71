/*
 * Checks the file finder on a small tree built in the temp folder. The tests cover the program's
 * main, the static find with its hidden-and-temporary switch and extension list, and listeners.
 * They also contrast filters, which drop a directory from the results but still search inside it,
 * with ignores, which skip it entirely. A listener that answers true aborts the search.
 */
package jc.lib.io.files.finder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class JcFileFinder2Test {
	@TempDir Path dir;
	Path root;

	@BeforeEach void makeTree() throws Exception {
		// On a Unix file system the backslash is an ordinary character, so this is one folder
		// literally named D:\ inside the temp dir. That matches the D:\ that main reports below.
		root = dir.resolve("D:\\");
		// $tmp.jar, .f.jpg and the .hidden folder are the entries dropped when find's third
		// argument is true. d.txt has an extension nobody asks for, and sub/deep nests two levels
		// down.
		for (final String f : new String[] { "a.jar", "b.jpg", "d.txt", "$tmp.jar", ".f.jpg", "sub/c.jpeg", "sub/deep/e.jar", ".hidden/x.jar" }) {
			Files.createDirectories(root.resolve(f).getParent());
			Files.createFile(root.resolve(f));
		}
	}

	static Set<String> names(final File[] pFiles) {
		return Arrays.stream(pFiles).map(File::getName).collect(Collectors.toSet());
	}

	@Test void mainFindsTheJarsAndPicturesBelowDColon() throws Exception {
		final String out = Program.of(JcFileFinder2.class).in(dir).run().out();
		assertTrue(out.contains("FN: D:\\\n"), out);
		assertTrue(out.contains("\tFILTER_DIRECTORIES => true\n"));
		assertTrue(out.contains("Files: 4\n"), out);
		for (final String f : new String[] { "a.jar", "b.jpg", "sub/c.jpeg", "sub/deep/e.jar" }) assertTrue(out.contains("\tD:\\/" + f + "\n"), f);
	}

	@Test void hiddenAndTemporaryAreIgnoredOnlyWhenAsked() {
		assertEquals(Set.of("a.jar", "b.jpg", "c.jpeg", "e.jar"), names(JcFileFinder2.find(root.toFile(), false, true, null, ".jar", ".jpg", ".jpeg")));
		assertEquals(Set.of("a.jar", "b.jpg", "c.jpeg", "e.jar", "$tmp.jar", ".f.jpg", "x.jar"), names(JcFileFinder2.find(root.toFile(), false, false, null, ".jar", ".jpg", ".jpeg")));
		// The 11 entries are the 8 files plus the folders sub, sub/deep and .hidden. The root
		// itself is not counted.
		assertEquals(11, JcFileFinder2.find(root.toFile(), true, false, null).length, "without extensions every file and directory");
	}

	@Test void aFilteredDirectoryIsStillSearchedButAnIgnoredOneIsNot() {
		final JcFileFinder2 f = new JcFileFinder2();
		f.addFilter(p -> p.getName().equals("sub"));
		f.addIgnore(p -> p.getName().equals("deep"));
		// The result is true because no listener stopped the search.
		assertTrue(f.runSearchInDir(root.toFile()));
		final Set<String> found = names(f.getFoundFiles());
		assertTrue(found.contains("c.jpeg") && found.contains("deep"));
		assertFalse(found.contains("sub") || found.contains("e.jar"));
	}

	@Test void aListenerThatAnswersTrueStopsTheSearch() {
		final JcFileFinder2 f = JcFileFinder2.createFinderForActiveFiles(false);
		final int[] calls = { 0 };
		// ++calls[0] > 0 is already true on the first call, so the first event stops the search.
		// The one-element array lets the lambda change the count.
		f.addListener((t, d, m, e, et) -> ++calls[0] > 0);
		assertFalse(f.runSearchInDir(root.toFile()));
		assertEquals(1, calls[0]);
		// Of the five files directly in the root, only the three plain ones are found before the
		// stop.
		assertEquals(Set.of("a.jar", "b.jpg", "d.txt"), names(f.getFoundFiles()));
	}
}
