/*
 * Reads a whole file into memory at once, as UTF-8 text or raw bytes; malformed UTF-8 makes
 * readString throw an IOException.
 */
package jc.lib.lang;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class JcUFileIO {
	private JcUFileIO() {}

	public static String readString(final File pFile) throws IOException {
		return Files.readString(pFile.toPath(), StandardCharsets.UTF_8);
	}

	public static byte[] readBytes(final File pFile) throws IOException {
		return Files.readAllBytes(pFile.toPath());
	}
}
