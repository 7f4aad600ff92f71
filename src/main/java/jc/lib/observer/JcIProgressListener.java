package jc.lib.observer;

/** Progress callback; returning true asks the observed work to stop. */
@FunctionalInterface public interface JcIProgressListener<T> {
	/**
	 * @param oSource the reporting object, may be null
	 * @param pDone the items done so far
	 * @param pMax the items seen so far, or the total if known
	 * @param pElapsedMs the time spent so far, 0 if not measured
	 * @param pEstimatedMs the estimated time left, 0 if not known
	 * @return true to ask the work to stop
	 */
	boolean update(T oSource, long pDone, long pMax, long pElapsedMs, long pEstimatedMs);

	/** For frequent calls: no source and no timing. */
	default boolean update_frequent(final long pDone, final long pMax) {
		// Null source, and 0 for both times, meaning not measured and not known.
		return update(null, pDone, pMax, 0, 0);
	}
}
