/*
 * Runs javac in a child JVM with JcAnnotationPreProcessor on a small Foo.java. It then checks, on
 * standard output and in the log file the processor writes, that the processor was created,
 * initialised and called for the annotated class.
 */
package stackoverflow.lombok.inheritanceproblem;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class JcAnnotationPreProcessorTest {
	@TempDir Path dir;

	/** Run by the test in its temp folder: javac with the processor on Foo.java. */
	public static void main(final String[] args) {
		// -proc:only runs annotation processing without compiling, the test class path lets javac
		// find the processor and the annotation, and javac's result becomes the exit code.
		System.exit(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:only", "-processor", JcAnnotationPreProcessor.class.getName(), "-cp", System.getProperty("java.class.path"), "Foo.java"));
	}

	@Test void javacRunsTheProcessorAndItLogsTheAnnotatedClass() throws Exception {
		Files.writeString(dir.resolve("Foo.java"), "@lombok.experimental.UtilityClass public class Foo { public static int two() { return 2; } }\n");
		final Program.Result r = Program.of(JcAnnotationPreProcessorTest.class).in(dir).run();
		assertEquals(0, r.exitCode(), r.err());
		assertTrue(r.out().contains("JcAnnotationPreProcessor.process([errorRaised=false, rootElements=[Foo], processingOver=false])\n"), r.out());
		// The log is read under the same name the processor writes it to, within the working
		// directory.
		final String log = Files.readString(dir.resolve("D:\\JcAPP.txt"));
		assertTrue(log.startsWith("JcAnnotationPreProcessor.JcAnnotationPreProcessor()\nJcAnnotationPreProcessor.init("));
		assertTrue(log.contains("Annot: lombok.experimental.UtilityClass\n\tannotatedElement: Foo"));
	}
}
