/*
 * Console chat client for SimpleServer's port 7623 on the local machine. A daemon reader thread
 * prints every string the server sends, while the main thread reads lines from standard input and
 * sends each with writeUTF. Both directions share one socket, and try-with-resources closes it
 * once the send loop ends.
 */
package stackoverflow.simplemtserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Scanner;

public class SimpleClient {

	public static void main(String[] args) throws UnknownHostException, IOException {


		final String hostname = "localhost";
		final int port = 7623;

		try (Socket s = new Socket(hostname, port); 
				final DataInputStream dis = new DataInputStream(s.getInputStream());
				final DataOutputStream dos = new DataOutputStream(s.getOutputStream()); 
				final Scanner scanner = new Scanner(System.in); 
				) {

			final Thread t = new Thread(() -> runListenerLoop(dis), SimpleClient.class.getSimpleName()+" Reader Thread");
			// As a daemon, the reader thread does not keep the JVM running after main returns.
			t.setDaemon(true);
			t.start();

			while (true) {

				System.out.println("Enter message:");
				System.out.flush();

				final String msg = scanner.nextLine();

				if (msg == null) break;

				System.out.println("Spreading message: "+msg);
				// writeUTF sends a two-byte length followed by modified UTF-8 bytes, matching the
				// readUTF call in the server's handler.
				dos.writeUTF(msg);
			}
		}


	}

	private static void runListenerLoop(DataInputStream pDis) {

		while (true) {
			try {

				System.out.println("Waiting for incoming messages...");

				final String msg = pDis.readUTF();

				System.out.println("Received: " + msg);
			} catch (SocketException | EOFException ignore) {
				// Socket closed, or the other side closed it
				return;
			} catch (IOException e) {
				// Any other I/O error is printed and the loop keeps waiting for the next message.
				e.printStackTrace();
			}
		}
	}
}
