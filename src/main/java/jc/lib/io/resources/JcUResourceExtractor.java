package jc.lib.io.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class JcUResourceExtractor {
	private JcUResourceExtractor() {}

	/**
	 * Copies each native library, a resource beside pAnchorClass, into the folder pTargetName in the temp directory
	 * and loads it from there.
	 * @throws FileNotFoundException if a library is not beside pAnchorClass
	 */
	public static void extractAndLoadLibs(final Class<?> pAnchorClass, final String pTargetName, final String... pLibNames) throws IOException {
		// No error if the folder already exists.
		final Path dir = Files.createDirectories(Path.of(System.getProperty("java.io.tmpdir"), pTargetName));
		for (final String lib : pLibNames) {
			final Path target = dir.resolve(lib);
			try (InputStream is = pAnchorClass.getResourceAsStream(lib)) {
				if (is == null) throw new FileNotFoundException("Library '" + lib + "' not found beside " + pAnchorClass.getName());
				// A copy left by an earlier run is overwritten.
				Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
			}
			// System.load needs an absolute path; libraries load in the given order, and a failure
			// stops the rest while those already loaded stay loaded.
			System.load(target.toAbsolutePath().toString());
		}
	}
}
