package jc.lib.java.environment;

public final class JcEnvironmentJRE {
	private JcEnvironmentJRE() {}

	private static final String[] PROPERTIES = { "java.version", "java.vendor", "java.home", "java.vm.name", "java.vm.version", "java.runtime.name", "java.class.version", "os.name", "os.arch", "os.version" };

	/** @return one line "key:\tvalue" for each of the JRE's and VM's main system properties */
	public static String getAllInfos() {
		final StringBuilder sb = new StringBuilder();
		for (final String p : PROPERTIES) {
			// A property that is not set is written as "null".
			sb.append(p).append(":\t").append(System.getProperty(p)).append('\n');
		}
		return sb.toString();
	}
}
