/*
 * Runs the appinit example programs through testutil.Program, each in a fresh temporary folder,
 * and checks their standard output. The checks cover the static-initialisation lines and stack
 * traces first and the annotation values printed last. The third test calls the MyAppHelperClass
 * constructor directly and checks what it prints.
 */
package appinit;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class AppInitTest {
	@TempDir Path dir;

	@Test void helperClass2InitialisesTheAnnotationAndListsItsFrames() throws Exception {
		final String out = Program.of(MyAppHelperClass2.class).in(dir).run().out();
		// The output must begin with these lines in exactly this order, and the first frame listed
		// in the trace must be MyAppHelperEnum.printStackTrace.
		assertTrue(out.startsWith("MyAppClass2.enclosing_method( static )\nHey!\nMyAppHelperClass.enclosing_method()\nSTACK TRACE:\n\tappinit.MyAppHelperEnum.printStackTrace("), out);
		assertTrue(out.contains("MyAppHelperClass.enclosing_method() static\nSTACK TRACE:\n\tappinit."));
		assertTrue(out.contains("\tappinit.MyAppHelperClass2.main(MyAppHelperClass2.java:"));
		assertFalse(out.contains("java.base"), "frames of classes without a class loader are skipped");
		// The output must end with the annotation values, read back with myenum TEST_ME and the
		// new name.
		assertTrue(out.endsWith("MyAppClass2.main()\n => @appinit.MyAppAnnot(myenum=TEST_ME, name=\"my new test name\")\n"));
	}

	@Test void myAppClassRunsTheSubClassOnAThread() throws Exception {
		final String out = new Program("appinit.example.MyAppClass").in(dir).run().out();
		assertTrue(out.startsWith("Hey!\nMyAppHelperClass.enclosing_method()\nSTACK TRACE:\n"));
		// A frame from a lambda inside MyAppClass.main must appear, which shows that the subclass
		// code ran from that lambda.
		assertTrue(out.contains("MyAppClass.lambda$main$"));
		assertTrue(out.endsWith("MyAppClass2.main()\n => @appinit.MyAppAnnot(myenum=TEST_ME, name=\"my new test name\")\n"));
	}

	@Test void helperClassPrintsFromItsStaticBlockThenItsConstructor() {
		// Expects the static block's line before both constructor-time lines, since a class is
		// initialised before its first instance is built.
		assertEquals("MyAppHelperClass.enclosing_method() static\nMyAppHelperClass.enclosing_method()\nMyAppHelperClass.MyAppHelperClass()\n", testutil.Texts.printed(MyAppHelperClass::new));
	}
}
