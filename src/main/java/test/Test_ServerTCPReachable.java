/*
 * Probes four local TCP ports in turn with a 500 ms connect timeout, printing OK or Fail for each;
 * port 8081 matches Test_ServerTCPReachable_Server.
 */
package test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class Test_ServerTCPReachable {
	public static void main(String[] args) {
		test("127.0.0.1", 8080);
		test("127.0.0.1", 8081);
		test("127.0.0.1", 12356);
		test("127.0.0.1", 3306);
	}

	static void test(String pHost, int pPort) {
		final Socket s = new Socket();
		final SocketAddress endpoint = new InetSocketAddress(pHost, pPort);
		System.out.print("Trying to connect to " + pHost + ":" + pPort + "... ");
		try {
			// Refusal and timeout both throw IOException; Fail goes to stderr, so its console
			// order relative to the stdout prefix may vary.
			s.connect(endpoint, 500);
			System.out.println("OK!");
		} catch (final IOException e) {
			System.err.println("Fail!");
		}

		// small pause between tests
		try {
			Thread.sleep(100);
		} catch (final InterruptedException e) {}
	}
}
