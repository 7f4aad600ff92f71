/*
 * Reads one line from standard input, sends it to the server on localhost at SERVER_PORT, and
 * prints the single line that comes back. The nested resources close in reverse order of opening,
 * and any failure is printed before the closing message.
 */
package stackoverflow.socketprinters;

import java.io.PrintStream;
import java.net.Socket;
import java.util.Scanner;

class SocketClient
{

	public static void main( String[] argv )
	{
		try
		{

			try (Scanner sysinScanner = new Scanner( System.in ))
			{
				try (Socket socket = new Socket( "localhost", SocketServeur.SERVER_PORT ))
				{

					try (Scanner socketScanner = new Scanner( socket.getInputStream() ))
					{
						try (PrintStream socketPrintstream = new PrintStream( socket.getOutputStream() ))
						{

							System.out.print( "Enter a word to convert: " );
							String message = sysinScanner.nextLine();
							// Send the word to the server
							socketPrintstream.println( message );

							// Get back the result - i.e. the string in upper case from the server
							System.out.println( "Converting..." );
							// Blocks until the server replies; if the connection ends first,
							// nextLine throws and the catch below prints the stack trace.
							String receivedMessage = socketScanner.nextLine();
							System.out.println( "the converted word is: '" + receivedMessage + "'" );
						}
					}

				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		System.out.println( "Client closing now..." );
	}
}
