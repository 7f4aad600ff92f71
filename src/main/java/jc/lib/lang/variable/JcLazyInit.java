package jc.lib.lang.variable;

import java.util.function.Consumer;

/**
 * A value computed by its initializer when first asked for, and again when a refresh is asked for. The initializer
 * sets the value through {@link #setValue}.
 */
public class JcLazyInit<T> {

	public enum ERefresh {
		/** run the initializer on every call, but keep the previous value when it throws */
		REFRESH_BUT_NOT_ON_EXCEPTION
	}

	private final Consumer<JcLazyInit<T>>	mInitializer;
	private T								mValue;
	private boolean							mInitialized;

	/**
	 * The initializer runs under this object's lock and must store its result through setValue.
	 */
	public JcLazyInit(final Consumer<JcLazyInit<T>> pInitializer) {
		mInitializer = pInitializer;
	}

	public void setValue(final T pValue) {
		mValue = pValue;
	}

	/**
	 * @param pRefresh false: compute once, then always give that result, even a null from a failed first run; true:
	 *        compute again, a failure gives null
	 * @param pThrowEx true: the initializer's exception is thrown on; false: swallowed
	 */
	public synchronized T getValue(final boolean pRefresh, final boolean pThrowEx) {
		// mInitialized is set even when the first run failed, so that failure's null is kept.
		if (mInitialized && !pRefresh) return mValue;
		return compute(false, pThrowEx);
	}

	public synchronized T getValue(final ERefresh pMode, final boolean pThrowEx) {
		// This mode always reruns the initializer, whether or not it ran before.
		return compute(pMode == ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, pThrowEx);
	}

	private T compute(final boolean pKeepOnException, final boolean pThrowEx) {
		// Saved before the initializer can overwrite it through setValue.
		final T old = mValue;
		// Set before the run, so a throwing initializer still counts as run.
		mInitialized = true;
		try {
			mInitializer.accept(this);
		} catch (final RuntimeException e) {
			// A value the initializer set before throwing is discarded too; an Error is not caught
			// and leaves whatever the initializer set.
			mValue = pKeepOnException ? old : null;
			if (pThrowEx) throw e;
		}
		return mValue;
	}
}
