package stackoverflow.variance.genericlambdas;

import java.util.ArrayList;
import java.util.function.BiPredicate;

public class MyListImpl<T> {
	private final ArrayList<T> mItems;

	public MyListImpl() {
		this.mItems = new ArrayList<>();
	}

	// ----------------------------------------------------------------------------------------------------------------------

	public void addItem(T pItem) {
		this.mItems.add(pItem);
	}

	/**
	 * Returns the index of the first item where the predicate is true, or -1. Items are tested in
	 * list order; the list item comes first, the searched item second.
	 */
	public int getFirstIndexOf(BiPredicate<? super T, ? super T> pIdentifier, T pItem) {
		// the first param: (super) represents one item from our list
		// the second param: (super(!)) represents a item to search
		for (int i = 0; i < this.mItems.size(); ++i) {
			final T t = this.mItems.get(i);
			if (pIdentifier.test(t, pItem))
				return i;
		}
		return -1;
	}

	/** sure we can have an extended user item.
	 * but how should we search them?
	 * we can only use predicates made for Super */
	public <U extends T> boolean testExt(BiPredicate<? super T, ? super T> pIdentifier, U pItem) {
		// The first argument is always null, so the predicate must cope with a null list side.
		return pIdentifier.test(null, pItem);
	}
}
