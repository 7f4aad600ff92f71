/*
 * Runs small language-feature programs in their own JVMs and checks their output. The programs
 * cover annotation lookup through a meta-annotation, priority-queue order, a time-zone shift,
 * switch on null, reading back a writer thread's bytes and a serialisation round trip. One test
 * builds MyObj objects directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class LanguageProgramsTest {
	@TempDir Path dir;

	@Test void annotationInheritanceFindsTheMetaAnnotation() throws Exception {
		final String out = Program.of(TestAnnotationInheritance.class).in(dir).run().out();
		// Only the part from the child class's heading on is checked, so anything printed earlier
		// for other classes does not matter.
		final String child = out.substring(out.indexOf("Running tests on class unnamed.TestAnnotationInheritance$MyClassChild"));
		assertTrue(child.startsWith("Running tests on class unnamed.TestAnnotationInheritance$MyClassChild\nAnnotations 1:\n\t@unnamed.TestAnnotationInheritance$JcAppExtension(version=\"v0.0.2\")\nAnnotations 2:\n"));
		assertTrue(child.contains("\t@unnamed.TestAnnotationInheritance$JcApp(name=\"name from extension\")\n"));
		assertFalse(child.contains("v0.0.1"));
	}

	@Test void doublePrioQueueListsTheLargestFirst() throws Exception {
		final List<String> lines = Program.of(TestDoublePrioQ.class).in(dir).run().out().lines().toList();
		assertEquals("List:", lines.get(0));
		// One header line plus five values.
		assertEquals(6, lines.size());
		// Starting at the second line keeps the header out of the comparison, so each value must
		// be no larger than the one before it.
		for (int i = 2; i < lines.size(); i++) assertTrue(Double.parseDouble(lines.get(i - 1)) >= Double.parseDouble(lines.get(i)));
	}

	@Test void pushDateMovesTheFixedTimeToLindeman() throws Exception {
		// UTC as the default zone makes the printed default predictable. Australia/Lindeman keeps
		// UTC+10 all year, hence plusHours(10) below.
		final String out = Program.of(TestPushDateToOtherTimezone.class).in(dir).jvm("-Duser.timezone=UTC").run().out();
		assertTrue(out.contains("there:\t\tAustralia/Lindeman\ndefault:\tUTC\n"), out);
		final java.time.LocalDateTime here = java.time.LocalDateTime.parse(out.split("Here now:\t")[1].lines().findFirst().orElseThrow());
		final java.time.LocalDateTime there = java.time.LocalDateTime.parse(out.split("There now:\t")[1].lines().findFirst().orElseThrow());
		assertEquals(here.plusHours(10), there);
		assertTrue(out.endsWith("\n2015-11-12T14:14:15\n"), out);
	}

	@Test void switchOnNullThrows() throws Exception {
		assertTrue(Program.of(TestSwitchOnNull.class).in(dir).run().err().contains("java.lang.NullPointerException"));
	}

	@Test void ioRwAccessReadsBackWhatItsThreadWrites() throws Exception {
		final Program.Result r = Program.of(TestIORWAccess.class).in(dir).limit(3_000).run();
		assertTrue(r.ended());
		final List<String> lines = r.out().lines().toList();
		assertTrue(lines.size() > 100, r.out());
		// Each line must be a byte value from 0 to 255.
		for (final String l : lines) assertTrue(Integer.parseInt(l) >= 0 && Integer.parseInt(l) < 256);
		// The program's D:\1.out appears as one file name in the temp folder. Byte i read as
		// unsigned must equal line i; & 0xFF turns -1 into 255.
		final byte[] written = Files.readAllBytes(dir.resolve("D:\\1.out"));
		for (int i = 0; i < lines.size(); i++) assertEquals(written[i] & 0xFF, Integer.parseInt(lines.get(i)));
	}

	@Test void objOutStrSavesThenLoadsAnEqualObject() throws Exception {
		// Creates f:/tmp.txt inside the temp folder, the program's working directory, so the
		// program finds its input there.
		Files.createDirectories(dir.resolve("f:"));
		Files.writeString(dir.resolve("f:/tmp.txt"), "abc");
		final String out = Program.of(ObjOutStr.class).in(dir).run().out();
		assertTrue(out.contains("\nCont:\nabc\n") && out.contains("\nCont 2:\nabc\n"), out);
		// The loaded copy is a different object (== false) but equal by equals.
		assertTrue(out.endsWith("==: false\neq: true\n"), out);
	}

	@Test void myObjsDifferingOnlyInTheirDateAreNotEqual() throws Exception {
		final String file = Files.writeString(dir.resolve("data.txt"), "abc").toString();
		// Date(0) and Date(1) differ by one millisecond, and that is the only difference between
		// the two objects.
		final MyObj a = new MyObj("Hello", "Text", new java.util.Date(0), "peter", file);
		assertFalse(a.equals(new MyObj("Hello", "Text", new java.util.Date(1), "peter", file)));
	}
}
