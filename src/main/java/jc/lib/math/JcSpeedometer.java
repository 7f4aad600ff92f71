package jc.lib.math;

/** Measures the time since it was started. */
public class JcSpeedometer {
	/**
	 * -1 marks not started.
	 */
	private long mStartMs = -1;

	public JcSpeedometer(final boolean pStartNow) {
		if (pStartNow) mStartMs = System.currentTimeMillis();
	}

	/** @return the milliseconds since the start, 0 if not started */
	public long getTimeDiffMs() {
		// Wall-clock time, so a clock change during the measurement shifts the result.
		return mStartMs < 0 ? 0 : System.currentTimeMillis() - mStartMs;
	}
}
