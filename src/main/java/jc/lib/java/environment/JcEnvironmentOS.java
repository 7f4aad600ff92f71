package jc.lib.java.environment;

public final class JcEnvironmentOS {
	private JcEnvironmentOS() {}

	/** @return the running OS, from the system property os.name */
	public static JcEOperatingSystem getOs() {
		final String name = System.getProperty("os.name");
		// Every Windows version maps to Windows_NT; anything else is Other.
		if (name.startsWith("Windows")) return JcEOperatingSystem.Windows_NT;
		return JcEOperatingSystem.Other;
	}
}
