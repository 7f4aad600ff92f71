/*
 * Tests the sigar process listing against real processes. First the test program is run as a child
 * and must list its own JVM. Next a throwaway jar is built on the fly, found by its pid and jar
 * name, and then paused, resumed and killed through signals. Finally a listing built from a
 * factory must hand back the same process objects on each update, and each object fetches its
 * arguments once. The pause check reads /proc, so it depends on Linux.
 */
package jc.lib.interop.sigar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.interop.sigar.logic.JcLazySigarProcess;
import jc.lib.interop.sigar.logic.JcSigarProcess;
import jc.lib.interop.sigar.util.JcSigarKillSignal;
import jc.lib.lang.variable.JcLazyInit.ERefresh;
import testutil.Program;

class JcSigarTest {
	@TempDir Path dir;

	@Test void testJcSigarListsItsOwnJvm() throws Exception {
		// until gives the line that shows the child listed itself, and limit(20_000) bounds the
		// run in milliseconds.
		final Program.Result r = new Program("jc.lib.interop.sigar.test.Test_JcSigar").in(dir).until("\tDName:\tjc.lib.interop.sigar.test.Test_JcSigar").limit(20_000).run();
		assertTrue(r.ended());
		assertTrue(r.out().contains("\tDName:\tjc.lib.interop.sigar.test.Test_JcSigar"), r.out() + r.err());
	}

	/** @return a jar whose main sleeps for a minute */
	Path sleeperJar() throws Exception {
		// Sixty seconds is ample time to find, pause and kill the child, and the finally block
		// below ends it sooner.
		Files.writeString(dir.resolve("Sleeper.java"), "public class Sleeper { public static void main(String[] a) throws Exception { Thread.sleep(60_000); } }");
		// The system compiler returns 0 on success, and without a -d option it writes
		// Sleeper.class next to the source.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, dir.resolve("Sleeper.java").toString()));
		final Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// java -jar needs the Main-Class attribute to know which class to start.
		mf.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Sleeper");
		final Path jar = dir.resolve("sleeper.jar");
		try (JarOutputStream jos = new JarOutputStream(Files.newOutputStream(jar), mf)) {
			jos.putNextEntry(new JarEntry("Sleeper.class"));
			// Closing os also closes jos, which finishes the jar before it is returned.
			try (OutputStream os = jos) {
				Files.copy(dir.resolve("Sleeper.class"), os);
			}
		}
		return jar;
	}

	@Test void aJavaJarProcessIsNamedAfterItsJarAndCanBePausedResumedAndKilled() throws Exception {
		// Starting java from java.home makes the child run on the same Java as the test.
		final Process child = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar", sleeperJar().toString()).start();
		try {
			final JcSigar<JcSigarProcess> sigar = JcSigar.createDefault();
			JcSigarProcess proc = null;
			// The child may not be listed at once, so the list is polled up to 50 times, 100 ms
			// apart, about 5 s in all. Polling stops when the pid shows up with the jar name as
			// its display name.
			for (int i = 0; i < 50 && proc == null; i++) {
				Thread.sleep(100);
				for (final JcSigarProcess p : sigar.getProcesses()) {
					if (p.getID() == child.pid() && "sleeper.jar".equals(p.getDisplayName(false))) proc = p;
				}
			}
			assertNotNull(proc, "the child is listed as sleeper.jar");
			assertEquals("java", proc.getName(true));
			assertTrue(proc.getMem(true).getResident() > 0);
			assertTrue(proc.getExe(true).getName().endsWith("java"));

			final Path stat = Path.of("/proc", "" + child.pid(), "stat"); // the state follows the name in parentheses
			sigar.kill(proc, JcSigarKillSignal.SIGSTOP);
			Thread.sleep(300);
			// In /proc stat, state T means stopped. The 300 ms pause gives the signal time to take
			// effect.
			assertTrue(Files.readString(stat).contains(") T "), "paused, not ended");
			sigar.kill(proc, JcSigarKillSignal.SIGCONT);
			sigar.kill(proc, JcSigarKillSignal.SIGNULL);
			Thread.sleep(300);
			assertFalse(Files.readString(stat).contains(") T "));
			assertTrue(child.isAlive());

			sigar.kill(proc, JcSigarKillSignal.SIGKILL);
			assertTrue(child.waitFor(10, TimeUnit.SECONDS));
			// On Unix the JDK reports a child ended by a signal as 128 plus the signal number, so
			// SIGKILL (9) gives 137.
			assertEquals(128 + 9, child.exitValue());
		} finally {
			// This makes sure the child does not outlive a failed assertion.
			child.destroyForcibly();
		}
	}

	@Test void theUpdatedListReusesItsProcessObjects() throws Exception {
		final JcSigar<JcLazySigarProcess> sigar = new JcSigar<>(JcLazySigarProcess::new);
		final ArrayList<JcLazySigarProcess> first = sigar.getUpdatedProcessList();
		final JcLazySigarProcess self = first.stream().filter(p -> p.getID() == ProcessHandle.current().pid()).findFirst().orElseThrow();
		// The check uses identity, not equality, so it proves the second update reused the object
		// from the first.
		assertTrue(sigar.getUpdatedProcessList().stream().anyMatch(p -> p == self), "the same object again");
		// A separate default instance builds its own objects, so none of them is identical to
		// self. The cast to Object lets the reference comparison compile across the two element
		// types.
		assertFalse(JcSigar.createDefault().getProcesses().stream().anyMatch(p -> p == (Object) self));

		final String[] args = self.getArgs(true);
		assertSame(args, self.getArgs(true), "args are fetched once");
		assertNotNull(self.getCpu(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, true));
		assertEquals("java", self.getState(true).getName());
	}
}
