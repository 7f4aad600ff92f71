package jc.lib.lang.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;

public final class JcUClass {
	private JcUClass() {}

	/** @return the static fields that pClass declares itself, of any visibility */
	public static HashSet<Field> getStaticFields(final Class<?> pClass) {
		final HashSet<Field> ret = new HashSet<>();
		// Declared fields only, none inherited; the set has no order.
		for (final Field f : pClass.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) ret.add(f);
		}
		return ret;
	}
}
