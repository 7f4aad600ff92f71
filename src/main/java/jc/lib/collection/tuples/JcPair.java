/*
 * An immutable pair of two public final values; either may be null.
 */
package jc.lib.collection.tuples;

public class JcPair<T1, T2> {
	public final T1	First;
	public final T2	Second;

	public JcPair(final T1 pFirst, final T2 pSecond) {
		First = pFirst;
		Second = pSecond;
	}
}
