/*
 * Relays chat messages among all connected clients on port 7623. A dedicated loop thread accepts
 * sockets and wraps each in a SimpleServerClientHandler, which starts its own reader thread and is
 * added to a shared deque. Handlers call spreadMessageToClients to forward a message to every
 * other handler. When their connection ends, they call signOffClientHandler to leave the deque.
 */
package stackoverflow.simplemtserver;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingDeque;

public class SimpleServer {

	/**
	 * A concurrent deque, because the accept thread adds, handler threads remove, and spreading
	 * iterates all at the same time.
	 */
	private final LinkedBlockingDeque<SimpleServerClientHandler> clientHandlers = new LinkedBlockingDeque<>();

	private final ServerSocket mServerSocket;

	public static void main(String[] args) throws IOException {
		final int port = 7623;
		// The constructor starts a non-daemon thread, so the JVM stays up after main returns even
		// though s is unused.
		final SimpleServer s = new SimpleServer(port);
	}

	public SimpleServer(int pPort) throws IOException {
		this.mServerSocket = new ServerSocket(pPort);

		final Thread m = new Thread(() -> runLoop(), getClass().getSimpleName() + " Main Loop");
		m.start();
	}

	private void runLoop() {
		while (true) {
			try {
				System.out.println("Server waiting for connection...");

				final Socket cs = mServerSocket.accept();

				// The handler's reader thread already runs before this add, so a message arriving
				// right away may be spread before this handler is in the list.
				final SimpleServerClientHandler ch = new SimpleServerClientHandler(this, cs);
				this.clientHandlers.add(ch);

				System.out.println("Connection accepted, handler started. Handlers active: "	+ clientHandlers.size());

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void signOffClientHandler(SimpleServerClientHandler pClientHandler) {
		this.clientHandlers.remove(pClientHandler);
	}

	public void spreadMessageToClients(String pMessageFromClient,
			SimpleServerClientHandler pSimpleServerClientHandler) {
		for (final SimpleServerClientHandler ch :  clientHandlers) {
			// Identity comparison skips the sender, so clients do not get their own messages back.
			if (ch == pSimpleServerClientHandler) continue;
			ch.relayMessageToClient(pMessageFromClient);
		}

	}

}
