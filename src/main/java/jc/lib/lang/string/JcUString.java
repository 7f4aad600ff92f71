package jc.lib.lang.string;

public final class JcUString {
	private JcUString() {}

	/** Null-safe {@link String#compareTo}: null sorts before any string, two nulls are equal. */
	public static int _compareTo(final String p1, final String p2) {
		// null against "a" gives -1, "a" against null gives 1.
		if (p1 == null) return p2 == null ? 0 : -1;
		if (p2 == null) return 1;
		return p1.compareTo(p2);
	}

	/** @return pString pCount times in a row */
	public static String repeat(final String pString, final int pCount) {
		// A negative pCount throws IllegalArgumentException; 0 gives "".
		return pString.repeat(pCount);
	}
}
