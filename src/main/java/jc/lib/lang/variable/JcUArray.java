package jc.lib.lang.variable;

import java.lang.reflect.Array;
import java.util.Objects;

public final class JcUArray {
	private JcUArray() {}

	public static <T> boolean _contains(final T[] pArray, final T pItem) {
		return _indexOf(pArray, pItem) >= 0;
	}

	/** @return true if pArray is not null and holds at least one entry that is not null */
	public static <T> boolean _hasValidEntry(final T[] pArray) {
		if (pArray == null) return false;
		for (final T t : pArray) {
			if (t != null) return true;
		}
		return false;
	}

	/** @return the index of the first entry equal to pItem, -1 if there is none or pArray is null */
	public static <T> int _indexOf(final T[] pArray, final T pItem) {
		if (pArray == null) return -1;
		for (int i = 0; i < pArray.length; i++) {
			// Objects.equals, so a null pItem finds the first null entry.
			if (Objects.equals(pArray[i], pItem)) return i;
		}
		return -1;
	}

	/** @return a new array of pLength with the runtime component type of pTemplate */
	@SuppressWarnings("unchecked") public static <T> T[] _create(final int pLength, final T[] pTemplate) {
		// The runtime component type counts: a String[] passed as Object[] gives a String[]; a
		// null template throws NullPointerException.
		return (T[]) Array.newInstance(pTemplate.getClass().getComponentType(), pLength);
	}
}
