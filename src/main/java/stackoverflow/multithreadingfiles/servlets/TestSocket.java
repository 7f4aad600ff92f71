/*
 * Runs a server and a client in one process over a local socket on PORT. The server thread sends
 * random bytes at random intervals and sometimes drops the connection; the client prints what
 * arrives until it sees end of stream. Only one client is ever started, so after the first
 * disconnect the non-daemon server waits at accept and keeps the program alive.
 */
package stackoverflow.multithreadingfiles.servlets;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TestSocket {
	
	public static final int PORT = 12345;
	
	public static void main(String[] args) {
		runServerThread();
		// Gives the server time to bind; if it has not bound yet, the client's connect fails and
		// the exception is printed.
		sleep(2000);
		runClientThread();
	}
	
	private static void sleep(final int pMS) {
		try {
			Thread.sleep(pMS);
		} catch (final InterruptedException e) {
			// We expect that kind of interruptions.
		}
	}
	
	private static void runServerThread() {
		final Thread t = new Thread(() -> runServer());
		t.setName("Server Thread");
		t.start();
	}
	
	private static void runClientThread() {
		final Thread t = new Thread(() -> runClient());
		t.setName("Client Thread");
		// As a daemon, the client cannot keep the JVM running on its own.
		t.setDaemon(true);
		t.start();
	}
	
	private static void runServer() {
		System.out.println("Server Thread starting");
		
		try (final ServerSocket ss = new ServerSocket(PORT)) {
			while (true) {
				System.out.println("Server Thread waiting for new connection...");
				
				try (final Socket socket = ss.accept()) {
					System.out.println("Server Thread connected...");
					
					while (true) {
						if (socket.isClosed()) {
							// Prevent attempts to write into a closed socket.
							// The client might have detected the closed socket too.
							break;
						}
						
						// Sends a value from 0 to 99 as a single byte.
						socket.getOutputStream().write((int) (Math.random() * 100));
						
						sleep((int) (Math.random() * 1000));
						
						// A 5 percent chance per byte means about 20 bytes per connection on
						// average.
						if (Math.random() < 0.05) {
							System.out.println("Server Thread disconnecting...");
							// Leaving the loop closes the socket through try-with-resources, and
							// that makes the client's read return -1.
							break;
						}
					}
				}
			}
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		} finally {
			System.out.println("Server Thread ended.");
		}
	}
	
	private static void runClient() {
		System.out.println("Client Thread starting");
		try (final Socket s = new Socket("localhost", PORT)) {
			try (final InputStream sis = s.getInputStream()) {
				final byte[] buffer = new byte[256];
				while (true) {
					if (s.isClosed()) {
						// Prevent attempts to read from a closed socket.
						break;
					}
					
					sleep(100);
					
					final int bytesRead = sis.read(buffer);
					
					System.out.print("Client received " + bytesRead + " bytes: ");
					for (int i = 0; i < bytesRead; i++) {
						System.out.print("\t" + buffer[i]);
					}
					System.out.println();
					
					if (bytesRead < 0) {
						System.out.println("Client noticed that connection was closed.");
						break;
					}
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		} finally {
			System.out.println("Client Thread ended.");
		}
	}
}
