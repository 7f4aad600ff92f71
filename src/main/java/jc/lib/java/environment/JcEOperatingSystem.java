/*
 * Two-value OS kind; is() compares by identity, as enum constants allow.
 */
package jc.lib.java.environment;

public enum JcEOperatingSystem {
	Windows_NT, Other;

	public boolean is(final JcEOperatingSystem pOs) {
		return this == pOs;
	}
}
