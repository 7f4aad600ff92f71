/*
 * Remote interface that reports the registry port and bound name through getRegPort and
 * getRegName.
 */
package test.rmi;

import java.rmi.Remote;

public interface IRmi extends Remote {
	int getRegPort();

	String getRegName();
}
