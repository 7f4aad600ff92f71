package jc.lib.io.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** A resource, found by its name relative to a class. */
public class JcResource {
	/** @throws FileNotFoundException if there is no resource of that name beside pRelativeTo */
	public JcResource(final String pName, final Class<?> pRelativeTo) throws IOException {
		// The stream is opened only to test that the resource exists and is closed at once; a name
		// without a leading slash is looked up in the package of pRelativeTo.
		try (InputStream is = pRelativeTo.getResourceAsStream(pName)) {
			if (is == null) throw new FileNotFoundException("Resource '" + pName + "' not found beside " + pRelativeTo.getName());
		}
	}
}
