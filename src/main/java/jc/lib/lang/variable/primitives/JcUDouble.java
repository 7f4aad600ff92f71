/*
 * Wraps Double.compare: NaN sorts highest and -0.0 below 0.0.
 */
package jc.lib.lang.variable.primitives;

public final class JcUDouble {
	private JcUDouble() {}

	public static int compare(final double p1, final double p2) {
		return Double.compare(p1, p2);
	}
}
