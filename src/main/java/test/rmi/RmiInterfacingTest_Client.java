/*
 * The constructor looks up the object bound as "das" in the RMI registry on localhost at
 * LocalRmi.RMI_PORT(), casts it to LocalRmi and prints its getTime result; main only creates the
 * client.
 */
package test.rmi;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class RmiInterfacingTest_Client {
	RmiInterfacingTest_Client() throws RemoteException, NotBoundException {
		Registry registry = LocateRegistry.getRegistry("localhost", LocalRmi.RMI_PORT());
		LocalRmi svc = (LocalRmi) registry.lookup("das");
		System.out.println("Getting time: " + svc.getTime());
	}

	public static void main(String[] args) throws RemoteException, NotBoundException {
		new RmiInterfacingTest_Client();
	}

}
