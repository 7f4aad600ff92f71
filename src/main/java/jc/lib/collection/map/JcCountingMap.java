package jc.lib.collection.map;

import java.util.HashMap;

/** Counts per key. */
public class JcCountingMap<K> extends HashMap<K, Long> {
	private static final long serialVersionUID = -2693725480390478541L;

	/** @return the key's new count; a missing key counts as 0 */
	public long increaseCounter(final K pKey, final long pDelta) {
		// A missing key stores pDelta itself; otherwise the sum is stored: count 3 with delta 2
		// gives 5.
		return merge(pKey, Long.valueOf(pDelta), Long::sum).longValue();
	}
}
