package jc.lib.lang;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.reflect.JcFieldAccess;
import jc.lib.lang.reflect.JcUField;
import jc.lib.lang.variable.JcUArray;

class LangHelpersTest {
	@TempDir Path dir;

	@SuppressWarnings("unused") private int mSecret = 7;

	@Test void arrayHelpersHandleNullAndKeepTheComponentType() {
		assertEquals(-1, JcUArray._indexOf(null, "-jar"));
		assertEquals(1, JcUArray._indexOf(new String[] { "java", "-jar", "x.jar" }, "-jar"));
		assertFalse(JcUArray._contains(new String[0], "x"));
		assertFalse(JcUArray._hasValidEntry(new String[] { null }));
		assertFalse(JcUArray._hasValidEntry((String[]) null));
		assertTrue(JcUArray._hasValidEntry(new String[] { null, ".jar" }));
		final Object[] created = JcUArray._create(2, new String[0]);
		assertEquals(String[].class, created.getClass());
		assertEquals(2, created.length);
	}

	@Test void fieldAccessRestoresAccessibilityOnClose() throws Exception {
		final Field f = LangHelpersTest.class.getDeclaredField("mSecret");
		f.setAccessible(false);
		try (JcFieldAccess fa = new JcFieldAccess(f)) {
			assertTrue(JcUField.isAccessible(f));
			assertEquals(7, f.getInt(this));
		}
		assertFalse(JcUField.isAccessible(f));

		f.setAccessible(true);
		try (JcFieldAccess fa = new JcFieldAccess(f)) { /* already accessible */ }
		assertTrue(JcUField.isAccessible(f), "an accessible field stays accessible");
	}

	@Test void fieldAccessRefusesAClosedModule() throws Exception {
		final Field f = String.class.getDeclaredField("value");
		assertThrows(JcFieldAccess.JcXInaccessibleObject.class, () -> new JcFieldAccess(f).close());
	}

	@Test void fileHelpers() throws Exception {
		final File dot = Files.createFile(dir.resolve(".hidden")).toFile();
		final File plain = Files.createDirectory(dir.resolve("plain")).toFile();
		assertTrue(JcUFile.isHidden(dot));
		assertFalse(JcUFile.isHidden(plain));
		assertFalse(JcUFile.isHidden(new File("/")));
		assertEquals("app.jar", JcUFile.toString(new File("/opt/lib/app.jar"), false, true, true, true));
		assertEquals("app", JcUFile.toString(new File("/opt/lib/app.jar"), false, true, false, false));
		assertEquals("/opt/lib/app.jar", JcUFile.toString(new File("/opt/lib/app.jar"), true, true, true, true));

		Files.writeString(dir.resolve("t.txt"), "Grüße");
		assertEquals("Grüße", JcUFileIO.readString(dir.resolve("t.txt").toFile()));
	}
}
