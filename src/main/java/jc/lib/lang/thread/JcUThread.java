/*
 * Starts and names threads in one call, and wraps sleep so callers need not catch
 * InterruptedException.
 */
package jc.lib.lang.thread;

public final class JcUThread {
	private JcUThread() {}

	/** Thread.sleep that returns early, instead of throwing, when interrupted; the interrupt flag stays set. */
	public static void sleep(final long pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static Thread start(final Runnable pRunnable) {
		final Thread t = new Thread(pRunnable);
		t.start();
		return t;
	}
	public static Thread start(final Runnable pRunnable, final String pName) {
		final Thread t = new Thread(pRunnable, pName);
		t.start();
		return t;
	}

	public static Thread startDaemonThread(final Class<?> pOwner, final Runnable pRunnable) {
		final Thread t = new Thread(pRunnable, pOwner.getSimpleName() + " daemon");
		// Must come before start(), which would otherwise throw; a daemon thread does not keep the
		// VM running.
		t.setDaemon(true);
		t.start();
		return t;
	}
}
