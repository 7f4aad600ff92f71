package testutil;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/** Finds the components of a window, for tests that drive a Swing program. */
public final class Components {
	private Components() {}

	/** @return every component of pType below pIn, depth first */
	public static <T> List<T> find(final Container pIn, final Class<T> pType) {
		final List<T> ret = new ArrayList<>();
		for (final Component c : pIn.getComponents()) {
			if (pType.isInstance(c)) ret.add(pType.cast(c));
			if (c instanceof Container) ret.addAll(find((Container) c, pType));
		}
		return ret;
	}
}
