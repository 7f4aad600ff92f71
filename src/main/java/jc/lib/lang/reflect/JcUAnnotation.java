package jc.lib.lang.reflect;

import java.lang.annotation.Annotation;
import java.util.HashSet;

public final class JcUAnnotation {
	private JcUAnnotation() {}

	/**
	 * @return the annotations of pClass and, recursively, the annotations on their annotation types (meta-annotations);
	 *         each annotation type is followed once, so the self-annotated JDK ones (@Retention, @Documented, @Target)
	 *         end the recursion
	 */
	public static HashSet<Annotation> getAllAnnotations(final Class<?> pClass) {
		final HashSet<Annotation> ret = new HashSet<>();
		collect(pClass, ret, new HashSet<>());
		return ret;
	}
	private static void collect(final Class<?> pClass, final HashSet<Annotation> pFound, final HashSet<Class<?>> pVisited) {
		// Marks pClass before its annotations are followed, so a cycle of annotation types ends
		// here; equal annotations collapse in the result set.
		if (!pVisited.add(pClass)) return;
		for (final Annotation a : pClass.getAnnotations()) {
			pFound.add(a);
			collect(a.annotationType(), pFound, pVisited);
		}
	}
}
