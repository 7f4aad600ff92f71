package testutil;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class Texts {
	private Texts() {}

	/** Fails unless pText holds each of pParts, in this order. */
	public static void assertInOrder(final String pText, final String... pParts) {
		// Each search resumes after the end of the previous match, so parts may not overlap; an
		// empty part always matches.
		int from = 0;
		for (final String part : pParts) {
			final int at = pText.indexOf(part, from);
			if (at < 0) fail("missing, or out of order: [" + part + "] in:\n" + pText);
			from = at + part.length();
		}
	}

	/** @return what pCall printed to standard output */
	public static String printed(final Runnable pCall) {
		final PrintStream old = System.out;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush, so nothing printed by pCall stays in the stream's buffer.
		System.setOut(new PrintStream(out, true));
		try {
			pCall.run();
		} finally {
			// Restored even if pCall throws, in which case what it printed is discarded.
			System.setOut(old);
		}
		return out.toString();
	}
}
