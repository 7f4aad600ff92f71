/*
 * The checked JcXInaccessibleObject wraps the runtime failure of setAccessible, so callers must
 * handle a refused field explicitly.
 */
package jc.lib.lang.reflect;

import java.lang.reflect.Field;

/**
 * Makes a field accessible for the length of a try-with-resources block and restores its former accessibility on
 * close.
 */
public class JcFieldAccess implements AutoCloseable {

	public static class JcXInaccessibleObject extends Exception {
		private static final long serialVersionUID = -1785532711935463329L;

		public JcXInaccessibleObject(final Field pField, final RuntimeException pCause) {
			super("Cannot make " + pField + " accessible", pCause);
		}
	}

	private final Field		mField;
	private final boolean	mWasAccessible;

	public JcFieldAccess(final Field pField) throws JcXInaccessibleObject {
		mField = pField;
		// Read before any change, because close() writes exactly this flag back.
		mWasAccessible = JcUField.isAccessible(pField);
		try {
			// An already accessible field is left untouched, so nothing can be refused for it.
			if (!mWasAccessible) pField.setAccessible(true);
		} catch (final SecurityException | java.lang.reflect.InaccessibleObjectException e) {
			throw new JcXInaccessibleObject(pField, e);
		}
	}

	/**
	 * Runs even when the block threw, as try-with-resources always closes.
	 */
	@Override public void close() {
		mField.setAccessible(mWasAccessible);
	}
}
