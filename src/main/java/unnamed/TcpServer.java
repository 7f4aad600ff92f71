/*
 * Listens on TCP port 80 and, one connection at a time in an endless loop, prints the first chunk
 * of bytes each client sends between star lines, then closes that connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class TcpServer {

	public static void main(String[] args) throws IOException {
		
		System.out.println("Running");
		final ServerSocket ss = new ServerSocket(80);
		while (true) {
			final Socket s = ss.accept();
			// A single read takes only what has arrived so far, at most 20480 bytes.
			final int SIZE = 1024 * 20;
			final byte[] buf = new byte[SIZE];
			final int bytes = s.getInputStream().read(buf);
			// read() returns -1 when the client closed without sending anything
			final String str = bytes < 0 ? "" : new String(buf, 0, bytes);
			System.out.println("****************************");
			System.out.println(str);
			System.out.println();
			System.out.println("****************************");
			s.close();
		}
	}

}
