package jc.lib.container.queue.simple;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A singly linked list: add at the tail, remove from the head. Not synchronised; callers lock around changes.
 */
public class JcSimpleLinkedList<T> implements Iterable<T> {
	private static final class Node<T> {
		final T			mItem;
		volatile Node<T>	mNext;

		Node(final T pItem) {
			mItem = pItem;
		}
	}

	/**
	 * Rule: mTail is null exactly when mHead is null.
	 */
	private volatile Node<T>	mHead;
	private Node<T>				mTail;
	private volatile int		mItemCount;

	public int getItemCount() {
		return mItemCount;
	}

	public void addItem(final T pItem) {
		final Node<T> n = new Node<>(pItem);
		// On an empty list the new node is the head as well as the tail.
		if (mTail == null) mHead = n;
		else mTail.mNext = n;
		mTail = n;
		// The count is kept in step with the nodes, so reading it never walks the list.
		++mItemCount;
	}

	/** @throws NoSuchElementException if the list is empty */
	public T removeFirstItem() {
		final Node<T> h = mHead;
		if (h == null) throw new NoSuchElementException();
		mHead = h.mNext;
		// Removing the last node clears the tail too, so the next add starts a new head.
		if (mHead == null) mTail = null;
		--mItemCount;
		return h.mItem;
	}

	@Override public Iterator<T> iterator() {
		return new Iterator<>() {
			// The iterator starts from the head at creation; remove() is not supported.
			private Node<T> mNext = mHead;

			@Override public boolean hasNext() {
				return mNext != null;
			}
			@Override public T next() {
				if (mNext == null) throw new NoSuchElementException();
				final T ret = mNext.mItem;
				mNext = mNext.mNext;
				return ret;
			}
		};
	}
}
