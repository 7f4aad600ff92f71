package jc.lib.container.collection.list.array.fast;

import java.lang.reflect.Array;
import java.util.Arrays;

/** A growable array that knows its item class, so {@link #toArray()} gives a typed array. */
public class JcFastArrayList<T> {
	/**
	 * Kept because an array of T cannot be created without the runtime class.
	 */
	private final Class<T>	mItemClass;
	private T[]				mItems;
	private int				mItemCount;

	@SuppressWarnings("unchecked") public JcFastArrayList(final int pInitialCapacity, final Class<T> pItemClass) {
		mItemClass = pItemClass;
		// At least 1, so doubling in addItem always grows; 0 * 2 would stay 0.
		mItems = (T[]) Array.newInstance(pItemClass, Math.max(pInitialCapacity, 1));
	}

	public void addItem(final T pItem) {
		// Grows 1, 2, 4, 8 ... only when full, so adding stays cheap on average.
		if (mItemCount == mItems.length) mItems = Arrays.copyOf(mItems, mItems.length * 2);
		mItems[mItemCount++] = pItem;
	}

	public int getItemCount() {
		return mItemCount;
	}

	/** @return a new array of the item class, exactly as long as the item count */
	@SuppressWarnings("unchecked") public T[] toArray() {
		final T[] ret = (T[]) Array.newInstance(mItemClass, mItemCount);
		// Only the first mItemCount slots are used; the spare capacity is not copied.
		System.arraycopy(mItems, 0, ret, 0, mItemCount);
		return ret;
	}
}
