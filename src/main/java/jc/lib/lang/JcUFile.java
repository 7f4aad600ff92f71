package jc.lib.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class JcUFile {
	private JcUFile() {}

	/**
	 * Unlike {@link File#isHidden()}, this asks the file system (the DOS attribute on Windows, which File.isHidden
	 * gets wrong for directories), and a root is never hidden.
	 */
	public static boolean isHidden(final File pFile) {
		// A root such as "/" or "C:\" has no name parts.
		if (pFile.toPath().getNameCount() == 0) return false; // a root
		try {
			return Files.isHidden(pFile.toPath());
		} catch (final IOException e) {
			// If the file system cannot be asked, File.isHidden decides.
			return pFile.isHidden();
		}
	}

	/**
	 * @return the parts of the file's name that the flags ask for: its parent path, its base name, the dot and the
	 *         extension; (false, true, true, true) gives "app.jar" for "/opt/app.jar"
	 */
	public static String toString(final File pFile, final boolean pWithPath, final boolean pWithName, final boolean pWithDot, final boolean pWithExtension) {
		final String fileName = pFile.getName();
		// The last dot: "a.tar.gz" splits into "a.tar" and "gz"; ".bashrc" gives an empty name and
		// the extension "bashrc".
		final int dot = fileName.lastIndexOf('.');
		final StringBuilder sb = new StringBuilder();
		// The separator is added only when there is a parent.
		if (pWithPath && pFile.getParent() != null) sb.append(pFile.getParent()).append(File.separator);
		if (pWithName) sb.append(dot < 0 ? fileName : fileName.substring(0, dot));
		// With no dot, the dot and extension flags add nothing.
		if (dot >= 0) {
			if (pWithDot) sb.append('.');
			if (pWithExtension) sb.append(fileName.substring(dot + 1));
		}
		return sb.toString();
	}
}
