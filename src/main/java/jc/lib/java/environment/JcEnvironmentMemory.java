package jc.lib.java.environment;

public final class JcEnvironmentMemory {
	private JcEnvironmentMemory() {}

	/** @return the heap in use, in bytes */
	public static long getMemoryUsedInsideVM() {
		final Runtime rt = Runtime.getRuntime();
		// Allocated heap minus its free part, garbage not yet collected included: 256 MB total
		// with 100 MB free gives 156 MB.
		return rt.totalMemory() - rt.freeMemory();
	}
}
