/*
 * Holds functional interfaces; JcLambda_TrLong maps one item to a long.
 */
package jc.lib.lang.lambdas;

public final class JcULambda {
	private JcULambda() {}

	@FunctionalInterface public interface JcLambda_TrLong<T> {
		long run(T pItem);
	}
}
