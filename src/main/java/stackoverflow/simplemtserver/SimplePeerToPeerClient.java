/*
 * Two-party console chat in which either side may listen or connect. The argument count picks the
 * role. With no arguments it listens on DEFAULT_PORT, with one it listens on that port, and with
 * two it connects to the given host and port. Both roles reach startComms, which starts a daemon
 * reader thread printing incoming strings and loops on the main thread sending stdin lines with
 * writeUTF. The socket is closed in a finally block when sending stops.
 */
package stackoverflow.simplemtserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Scanner;

public class SimplePeerToPeerClient {

	public static final int DEFAULT_PORT = 7642;

	public static void main(String[] args) throws UnknownHostException, IOException {

		if (args.length == 0) {
			// No connection data given: Server-wait
			System.out.println("Waiting on default port " + DEFAULT_PORT);
			waitForConnection(DEFAULT_PORT);
		} else if (args.length == 1) {
			// No hostname present: Server-wait
			final int port = Integer.parseInt(args[0]);
			System.out.println("Waiting on port " + port);
			waitForConnection(port);
		} else if (args.length == 2) {
			// Full connection data given: Client-connect
			final String hostName = args[0];
			final int port = Integer.parseInt(args[1]);
			System.out.println("Connecting to " + hostName	+ " on port " + port);
			connectToOtherSide(hostName, port);
		} else {
			throw new IllegalArgumentException("Invalid amount of argument! Need none (listen) or 2: [hostname] [port] (connect)");
		}

	}

	private static void waitForConnection(final int pPort) throws IOException {
		// accept is called once, so one peer is served. The server socket closes when startComms
		// returns, and a second connection attempt is refused after that.
		try (final ServerSocket ss = new ServerSocket(pPort)) {
			final Socket socket = ss.accept();
			startComms(socket);
		}
	}

	private static void connectToOtherSide(final String pHostName, final int pPort) throws UnknownHostException, IOException {
		final Socket socket = new Socket(pHostName, pPort);
		startComms(socket);
	}

	private static void startComms(final Socket pSocket) throws IOException {
		try (final DataInputStream dis = new DataInputStream(pSocket.getInputStream());
				final DataOutputStream dos = new DataOutputStream(pSocket.getOutputStream()); 
				final Scanner scanner = new Scanner(System.in); 
				) {

			// The thread name reuses SimpleClient's simple name.
			final Thread t = new Thread(() -> runListenerLoop(dis), SimpleClient.class.getSimpleName()+" Reader Thread");
			t.setDaemon(true);
			t.start();

			while (true) {

				System.out.println("Enter message:");
				System.out.flush();

				final String msg = scanner.nextLine();

				if (msg == null) break;

				System.out.println("Spreading message: "+msg);
				dos.writeUTF(msg);
			}
		} finally {
			try {
				// Closing the socket makes a readUTF blocked in the reader thread fail with
				// SocketException, which ends that thread. Errors on close are ignored.
				pSocket.close();
			} catch (IOException e) {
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
				e.printStackTrace();
			}
		}
	}
}
