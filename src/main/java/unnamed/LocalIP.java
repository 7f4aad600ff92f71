/*
 * Prints the local port and address of a server socket bound to port 5453, an unconnected client
 * socket and a datagram socket bound to any free port.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;

public class LocalIP {

	public static void main(String[] args) throws IOException {
		// Construction throws an IOException if port 5453 is already taken.
		ServerSocket ss = new ServerSocket(5453);
		System.out.println("ss:" + ss.getLocalPort() + "\t" + ss.getLocalSocketAddress());
		Socket s = new Socket();
		// This socket is never bound, so its port prints as -1 and its address as null.
		System.out.println("s:" + s.getLocalPort() + "\t" + s.getLocalSocketAddress());
		DatagramSocket ds = new DatagramSocket();
		System.out.println("ds:" + ds.getLocalPort() + "\t" + ds.getLocalSocketAddress());
		
		System.out.println(ss.getLocalSocketAddress());
	}

}
