package stackoverflow.variance;

import java.util.LinkedList;
import java.util.function.Consumer;

public class TestWhySuper<T> {
	private final LinkedList<T> mItems = new LinkedList<>();

	public void addAll(Iterable<? extends T> pItems) {
		for (final T t : pItems)
			this.mItems.add(t);
	}

	/**
	 * Only accepts a Consumer of exactly T; a Consumer<Object> is rejected even though it could
	 * take every item.
	 */
	public void forEachFix(Consumer<T> pConsumer) {
		for (final T t : this.mItems)
			pConsumer.accept(t);
	}

	/**
	 * Accepts consumers of T or any supertype, since each one can take a T.
	 */
	public void forEachSuper(Consumer<? super T> pConsumer) {
		for (final T t : this.mItems)
			pConsumer.accept(t);
	}

	public void forEachExtends(Consumer<? extends T> pConsumer) {
		for (final T t : this.mItems) {
			// passing t to the consumer is prohibited! how would i map my instance of t to their "? extends T" (which T?)
		}
	}

	// ------------------------------------------------------------------------------------------------------------------

	public void forEachObject(Consumer<Object> pConsumer) {
		for (final T t : this.mItems)
			pConsumer.accept(t);
	}

	public void forEachUnbound(Consumer<?> pConsumer) {
		for (final Object t : this.mItems) {
			// passing t to the consumer is prohibited! "?" (Any type) does not support this.
		}
	}

	/**
	 * Only a Consumer<Object> matches, because Object has no supertype.
	 */
	public void forEachSuperObject(Consumer<? super Object> pConsumer) {
		for (final T t : this.mItems)
			pConsumer.accept(t);
	}

	public void forEachExtendsObject(Consumer<? extends Object> pConsumer) {
		for (final T t : this.mItems) {
			// passing t to the consumer is prohibited: "? extends Object" (Any type) does not support this.
		}
	}

	// ------------------------------------------------------------------------------------------------------------------

	public static void main(String[] args) {}
}
