package jc.lib.java.environment;

public enum JcEOperatingSystem {
	Windows_NT, Linux, Mac_OS_X, Other;

	public boolean is(final JcEOperatingSystem pOs) {
		return this == pOs;
	}
}
