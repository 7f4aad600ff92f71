/*
 * Serves one client socket for SimpleServer. The constructor opens data streams and starts a
 * daemon thread that reads strings with readUTF. Each message not starting with "*" goes to the
 * server for relay to the other clients. Relayed text is written with a leading "*". Any exception
 * ends the loop, and the handler then closes its socket and unregisters from the server.
 */
package stackoverflow.simplemtserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SimpleServerClientHandler {

	private final SimpleServer mParentServer;
	private final Socket mClientSocket;
	private final DataInputStream mDIS;
	private final DataOutputStream mDOS;

	public SimpleServerClientHandler(SimpleServer pSimpleServer, Socket pCS) throws IOException {
		this.mParentServer = pSimpleServer;
		this.mClientSocket = pCS;

		this.mDIS = new DataInputStream(mClientSocket.getInputStream());
		this.mDOS = new DataOutputStream(mClientSocket.getOutputStream());
		
		// The thread starts inside the constructor, so reading begins before the server adds this
		// handler to its list.
		final Thread t = new Thread(() -> runComms(), getClass().getSimpleName()+" Comms Loop");
		t.setDaemon(true);
		t.start();
	}

	private void runComms() {
		try {
			while(true) {
				final String messageFromClient = mDIS.readUTF();
				if (messageFromClient == null) break;

				//Ignore spreading converted income
				if (!messageFromClient.startsWith("*")) mParentServer.spreadMessageToClients(messageFromClient, this);
			}
		} catch (Exception e) {

		} finally {
			try {
				mClientSocket.close();
			} catch (IOException e) {
			}
			// Unregistering after closing means later spreads no longer write to this dead socket.
			mParentServer.signOffClientHandler(this);
		}
	}

	/**
	 * Called from other handlers' reader threads. A write failure is ignored, and this handler's
	 * own reader thread removes it once its connection fails.
	 */
	public void relayMessageToClient(String pMessageFromClient) {
		try {
			// Prepend * (star) to avoid echo loop
			this.mDOS.writeUTF("*" + pMessageFromClient);
		} catch (IOException e) {
		}		
	}

}
