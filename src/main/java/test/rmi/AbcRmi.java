/*
 * Base for the RMI test types: the static RMI_PORT and RMI_NAME create an AbcRmi and call its
 * getPort and getName, which throw IllegalStateException unless overridden.
 */
package test.rmi;

import java.rmi.Remote;

public class AbcRmi implements Remote {

	static int RMI_PORT() {
		return new AbcRmi().getPort();
	}

	static String RMI_NAME() {
		return new AbcRmi().getName();
	}

	protected int getPort() {
		throw createException();
	}

	protected String getName() {
		throw createException();
	}

	private IllegalStateException createException() {
		return new IllegalStateException("You have to re-implement the getPort() and getName() methods in your deriving class!");
	}

}
