/*
 * Runs an uppercase echo server: the main thread accepts connections on SERVER_PORT and hands each
 * socket to its own thread. Each handler reads one line, sends it back in upper case and closes
 * the socket, so a client gets at most one reply per connection.
 */
package stackoverflow.socketprinters;

import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;

public class SocketServeur
{
	public final static int SERVER_PORT = 1234;

	public static void main( String[] argv )
	{
		int port = SERVER_PORT;

		System.out.println( "Creating socket on port " + port + "..." );
		try (ServerSocket serverSocket = new ServerSocket( SERVER_PORT ))
		{
			// Nothing in this loop closes serverSocket, so it ends only when accept throws; the
			// catch below reports that.
			while ( !serverSocket.isClosed() )
			{
				System.out.println( "Server waiting for connection..." );
				final Socket socket = serverSocket.accept();
				startClientHandler( socket );
			}
		}
		catch ( Exception e )
		{
			System.err.println( "Error : " + e );
		}
	}

	private static void startClientHandler( Socket pSocket )
	{
		System.out.println( "\tStarting handler for " + pSocket.getRemoteSocketAddress() + "..." );
		String threadName = "handleClient(" + pSocket.getRemoteSocketAddress() + ")";
		Thread socketThread = new Thread( () -> handleClient( pSocket ), threadName );
		// Non-daemon handlers keep the JVM running until they finish, even after the accept loop
		// has ended.
		socketThread.setDaemon( false );
		socketThread.start();
	}

	private static void handleClient( Socket pSocket )
	{
		System.out.println( "\tHandling request for " + pSocket.getRemoteSocketAddress() + "..." );
		try
		{
			try (Scanner socketScanner = new Scanner( pSocket.getInputStream() ))
			{
				try (PrintStream socketPrintstream = new PrintStream( pSocket.getOutputStream() ))
				{
					// Throws if the client closes without sending a line; the catch reports it and
					// no reply is sent.
					String readMessage = socketScanner.nextLine();
					// Convert to uppercase
					String processedMessage = readMessage.toUpperCase();

					// Return converted String to socket client
					socketPrintstream.println( processedMessage );
				}
			}
		}
		catch ( Exception ex )
		{
			System.err.println( "Error : " + ex );
		}
		finally
		{
			try
			{
				pSocket.close();
			}
			catch ( Exception ex )
			{
			}
			System.out.println( "\tRequest handled for " + pSocket.getRemoteSocketAddress() );
		}
	}
}
