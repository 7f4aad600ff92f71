/*
 * Runs the stackoverflow programs that need more than standard input. Each test first builds the
 * files the program expects in the temp folder, often under names written like Windows paths. It
 * then runs the class there, sometimes with arguments, typed input, JVM options or a longer limit,
 * and checks the output and any files left behind. Inputs are made with seeded random bytes, the
 * system Java compiler or a zip archive.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;
import testutil.Texts;

/** The programs that read fixed files, run long or forever, start other processes or need JVM options. */
class FileAndProcessProgramsTest {
	@TempDir Path dir;

	/**
	 * Every program runs in this test's temp folder, so files created here are found under the
	 * same relative names.
	 */
	Program program(final String pMain) {
		return new Program("stackoverflow." + pMain).in(dir);
	}

	@Test void fileCopyFisFosCopiesThreeWays() throws Exception {
		final byte[] data = new byte[100_000];
		// Seed 1 makes the 100 000 bytes the same on every run.
		new Random(1).nextBytes(data);
		// On Unix the backslash stays part of the name, so this is a single file directly in the
		// temp folder.
		final String name = "D:\\DnD5e-Arena_Fight-2021-01-02_01-08-05.txt";
		Files.write(dir.resolve(name), data);
		final String out = program("FileCopyFisFos").run().out();
		Texts.assertInOrder(out, "Simple copy transferred 100000 bytes in ", "Simple+Fast copy transferred 100000 bytes in ", "Fast copy transferred 100000 bytes in ", "Test completed.\n");
		// The copy is expected beside the source, with an underscore appended to the name.
		assertArrayEquals(data, Files.readAllBytes(dir.resolve(name + "_")));
	}

	@Test void jarLoadingLoadsTheClassesOfTheWarAndStopsAtOneWhoseSuperclassIsMissing() throws Exception {
		final Path src = Files.createDirectories(dir.resolve("src/demo")).resolve("Hello.java");
		Files.writeString(src, "package demo; public class Hello {}");
		Files.writeString(src.resolveSibling("Child.java"), "package demo; public class Child extends Base {}");
		Files.writeString(src.resolveSibling("Base.java"), "package demo; public class Base {}");
		// Base is compiled so that Child compiles, but only Hello and Child go into the archive.
		// Loading Child therefore fails on its superclass.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.toString(), src.resolveSibling("Child.java").toString(), src.resolveSibling("Base.java").toString()));
		// A .war is a zip archive. The classes sit under WEB-INF/classes in package folders, and
		// they show up below as demo.Hello and demo.Child.
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(dir.resolve("D:\\upload\\K4D-Prozesstafel.war")))) {
			for (final String name : new String[] { "Hello", "Child" }) {
				zip.putNextEntry(new ZipEntry("WEB-INF/classes/demo/" + name + ".class"));
				zip.write(Files.readAllBytes(src.resolveSibling(name + ".class")));
			}
		}
		final Program.Result r = program("JarLoading").run();
		Texts.assertInOrder(r.out(), "JarLoading.reloadJar() D:\\upload\\K4D-Prozesstafel.war\n", "Loading file demo.Hello\n\tLoaded file: class demo.Hello\n", "Loading file demo.Child\n\tFile not a class file: WEB-INF/classes/demo/Child.class\n\t\tjava.lang.NoClassDefFoundError: demo/Base\n");
		// Exit code 0 means the NoClassDefFoundError was printed without ending the program.
		assertEquals(0, r.exitCode(), r.err());
	}

	@Test void nonRecursiveFileSearchListsTheTreeFourWaysAndWithNio() throws Exception {
		// The tree has four files and the folders a, a/b and c. Counting the root, that is 4 + 4 =
		// 8 entries, as the NIO listing shows; the old include-dirs listings show 7.
		final Path root = dir.resolve("D:\\test\\maven-test");
		for (final String f : new String[] { "f1.txt", "a/f2.txt", "a/b/f3.txt", "c/f4.txt" }) {
			Files.createDirectories(root.resolve(f).getParent());
			Files.createFile(root.resolve(f));
		}
		final String out = program("nonrecursivefilesearch.NonRecursiveFileSearch").run().out();
		assertEquals(7, section(out, "OLD: Depth first, include dirs").length);
		assertTrue(section(out, "OLD: Breadth first, include dirs")[6].endsWith("a/b/f3.txt"), "breadth first: the only level-3 file comes last");
		assertEquals(4, section(out, "OLD: Depth first, exclude dirs").length);
		assertEquals(4, section(out, "OLD: Breadth first, exclude dirs").length);
		assertEquals(8, section(out, "Java NIO, include dirs").length);
		assertEquals(4, section(out, "Java NIO, exclude dirs").length);
	}

	static String[] section(final String pOut, final String pTitle) {
		// The title line ends with a space, 22 equals signs and a newline, 24 characters after the
		// title. The section text starts right after that line.
		final String s = pOut.substring(pOut.indexOf(pTitle + " ======================\n") + pTitle.length() + 24);
		// The section runs to the next five equals signs. trim drops the surrounding blank lines,
		// so split gives one entry per listed path.
		return s.substring(0, s.indexOf("=====")).trim().split("\n");
	}

	@Test void threadOomeWritesTenThousandFiles() throws Exception {
		assertTrue(program("threading.TestThreadOOME").limit(60_000).run().out().startsWith("total: "));
		try (var files = Files.list(dir)) {
			// The program's names contain backslashes, which stay part of each name on Unix. So
			// all 10 000 files land directly in the temp folder with that prefix.
			assertEquals(10_000, files.filter(f -> f.getFileName().toString().startsWith("D:\\test\\threadOOME\\")).count());
		}
	}

	@Test void interruptFutureWaitsThroughTheInterrupts() throws Exception {
		final Program.Result r = program("InterruptFuture").run();
		Texts.assertInOrder(r.out(), "FUTURE: class java.util.concurrent.FutureTask\n", "#1\tInterrupting target thread...\n", "call() done.\n", "Result: Hello World!\n", "#4\tInterrupting target thread...\n");
		assertTrue(r.err().contains("InterruptFuture.invoke() InterruptedException{future.get()}"));
	}

	@Test void numberChecherFindsAllFourAlgorithmsCorrect() throws Exception {
		// Only the correctness part is checked, so the run stops when the first speed test begins.
		final Program.Result r = program("NumberChecher").until("Testing for speed #1").run();
		Texts.assertInOrder(r.out(), "Testing algorithms for functional correctness:\n", "\t\tAll OK!\n", "\t\tAll OK!\n", "\t\tAll OK!\n", "\t\tAll OK!\n");
	}

	@Test void simpleThreadpoolAnalysisShowsTheWorkingThreads() throws Exception {
		final Program.Result r = program("SimpleThreadpoolAnalysis").until("Working Threads at").limit(15_000).run();
		Texts.assertInOrder(r.out() + "\n", "Supervisor Thread starting...\n", "SimpleThreadpoolAnalysis.runChecked() adding thread pool-1-thread-1\n");
		assertTrue(r.ended());
	}

	@Test void processAccessFeedsTheChildItsLine() throws Exception {
		// head -1 passes on only the first line it reads, so a single a comes back.
		assertEquals("a\n", program("ProcessAccess").args("head", "-1").run().out());
		final Program.Result cat = program("ProcessAccess").args("cat").limit(10_000).run();
		assertFalse(cat.ended(), "a child that reads to the end of its input ends");
		assertEquals("a\n", cat.out());
	}

	@Test void linkedListAccessReflectionChangesANodeOnceJavaUtilIsOpen() throws Exception {
		// --add-opens lets reflection reach the private parts of java.util. Without it the same
		// program fails with InaccessibleObjectException, as the next line checks.
		Texts.assertInOrder(program("LinkedListAccesReflection").jvm("--add-opens", "java.base/java.util=ALL-UNNAMED").run().out(), "Access Value: Item 1\n", "Manipulated the list.\nIterate Nodes:\n\tBad cheated value\n\tItem 2\n\tItem 3\n");
		assertTrue(program("LinkedListAccesReflection").run().err().contains("InaccessibleObjectException"));
	}

	@Test void locationMovesNowhereWhenTyped() throws Exception {
		final Program.Result r = program("notmoving.Location").typed("w\nw\nd\na\n").run();
		// Whatever moves are typed, the output must still show (0,0).
		assertTrue(r.out().contains("(0,0)"), r.out() + r.err());
	}

	@Test void recursiveAddCollectsEveryIdOfTheTree() throws Exception {
		final String out = program("RecursiveAdd").run().out();
		assertTrue(out.startsWith("Output: \n"));
		final java.util.Set<Integer> ids = new java.util.HashSet<>();
		// Each line after the first has the form tab, UUID [mID=n], and the regex keeps only n.
		// parseInt fails on any line of another shape.
		out.lines().skip(1).forEach(l -> ids.add(Integer.parseInt(l.replaceAll("\tUUID \\[mID=(\\d+)\\]", "$1"))));
		// The set drops duplicates, so 829 is the number of distinct ids.
		assertEquals(829, ids.size());
		assertTrue(ids.containsAll(java.util.List.of(1, 10, 18, 100, 188, 1000, 1888, 10000, 10008)));
	}
}
