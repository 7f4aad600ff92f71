package jc.lib.lang.reflect;

import java.lang.reflect.Field;

public final class JcUField {
	private JcUField() {}

	/** @return the field's accessible flag, as the deprecated {@link Field#isAccessible()} gives it */
	@SuppressWarnings("deprecation") public static boolean isAccessible(final Field pField) {
		// Only the flag: a public field of a public class still reports false until
		// setAccessible(true).
		return pField.isAccessible();
	}
}
