package jc.lib;

import jc.lib.lang.thread.JcUThread;

public final class Jc {
	private Jc() {}

	/**
	 * @return always true; a method call the compiler cannot fold, so code behind {@code if (Jc.getTrue())} stays
	 *         reachable.
	 */
	public static boolean getTrue() {
		return true;
	}

	/**
	 * Ends the VM after pDelayMs, from a daemon thread.
	 * @param pPrintNotice if true, a notice is printed to standard error before the exit
	 */
	public static void exitLater(final long pDelayMs, final boolean pPrintNotice) {
		// A daemon thread, so the wait alone never keeps the VM running; if the VM ends first, the
		// exit never happens.
		JcUThread.startDaemonThread(Jc.class, () -> {
			// An interrupt ends the wait early and the exit follows at once.
			JcUThread.sleep(pDelayMs);
			if (pPrintNotice) System.err.println("Jc.exitLater(): exiting after " + pDelayMs + "ms");
			// Always status 0.
			System.exit(0);
		});
	}
}
