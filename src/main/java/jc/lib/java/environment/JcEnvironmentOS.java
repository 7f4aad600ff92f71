package jc.lib.java.environment;

public final class JcEnvironmentOS {
	private JcEnvironmentOS() {}

	/** @return the running OS, from the system property os.name */
	public static JcEOperatingSystem getOs() {
		final String name = System.getProperty("os.name");
		if (name.startsWith("Windows")) return JcEOperatingSystem.Windows_NT;
		if (name.startsWith("Linux")) return JcEOperatingSystem.Linux;
		if (name.startsWith("Mac")) return JcEOperatingSystem.Mac_OS_X;
		return JcEOperatingSystem.Other;
	}
}
