/*
 * Exports this object on LocalRmi.RMI_PORT(), starts a registry on RMI_PORT() and binds the
 * exported stub under RMI_NAME(), with rebind replacing any object already bound under that name.
 */
package test.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class RmiInterfacingTest_Server extends AbcRmi implements Remote {
	RmiInterfacingTest_Server() throws RemoteException {
		LocalRmi svcStub = (LocalRmi) UnicastRemoteObject.exportObject(this, LocalRmi.RMI_PORT());
		// The registry is created before getRegistry, because getRegistry only builds a reference,
		// and the rebind below needs a running registry on that port.
		LocateRegistry.createRegistry(RMI_PORT());
		Registry registry = LocateRegistry.getRegistry(RMI_PORT());
		registry.rebind(RMI_NAME(), svcStub);
	}

	public static void main(String[] args) throws RemoteException {
		new RmiInterfacingTest_Server();
	}

}
