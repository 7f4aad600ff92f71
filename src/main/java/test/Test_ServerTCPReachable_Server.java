/*
 * Listens on port 8081, blocks until one client connects, prints that socket and ends; the
 * reachability probe's 8081 attempt succeeds only while it runs.
 */
package test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class Test_ServerTCPReachable_Server {
	public static void main(String[] args) throws IOException {
		System.out.print("Starting server... ");
		final ServerSocket ss = new ServerSocket(8081);
		System.out.println("OK");
		final Socket s = ss.accept();
		System.out.println("Incoming connection: " + s);
	}
}
