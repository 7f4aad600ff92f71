/*
 * Starts each server as a child program, waits until its port is taken, then runs clients against
 * it and checks what both sides print. The tests depend on the fixed ports 1234, 7623 and 7642
 * being free.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;
import testutil.Texts;

/** Servers and clients on this machine's loopback; each server is ended by its time limit. */
class NetworkProgramsTest {
	@TempDir Path dir;

	/** Waits until something listens on pPort. */
	static void awaitListener(final int pPort) throws InterruptedException {
		// Up to 100 tries, 100 ms apart, about ten seconds in all.
		for (int i = 0; i < 100; i++) {
			// Binding the port probes it: success means it is still free, and a BindException
			// means a server now holds it.
			try (ServerSocket probe = new ServerSocket(pPort)) {
				// free: closed at once, so the server can still take it
			} catch (final BindException e) {
				return;
			} catch (final IOException e) { throw new IllegalStateException(e); }
			Thread.sleep(100);
		}
		fail("nothing listens on " + pPort);
	}

	Program program(final String pMain) {
		return new Program("stackoverflow." + pMain).in(dir);
	}

	@Test void socketClientGetsItsLineUpperCased() throws Exception {
		// The server's output is collected until it logs a handled request.
		final CompletableFuture<Program.Result> server = program("socketprinters.SocketServeur").until("Request handled for ").limit(20_000).start();
		awaitListener(1234);
		final String out = program("socketprinters.SocketClient").input("hello world\n").run().out();
		assertEquals("Enter a word to convert: Converting...\nthe converted word is: 'HELLO WORLD'\nClient closing now...\n", out);
		Texts.assertInOrder(server.get().out(), "Creating socket on port 1234...\n", "\tStarting handler for /127.0.0.1:", "\tRequest handled for /127.0.0.1:");
	}

	@Test void simpleServerRelaysBetweenClientsAndAClientEndsQuietlyWhenItGoes() throws Exception {
		final CompletableFuture<Program.Result> server = program("simplemtserver.SimpleServer").limit(6_000).start();
		awaitListener(7623);
		// Client B has thirty lines to type, so it stays connected while A joins and sends.
		final CompletableFuture<Program.Result> b = program("simplemtserver.SimpleClient").typed("from B\n".repeat(30)).limit(15_000).start();
		// Gives B time to connect first, so the server counts one handler and then two.
		Thread.sleep(1_500);
		final Program.Result a = program("simplemtserver.SimpleClient").typed("hello from A\n" + "still A\n".repeat(5)).run();
		assertTrue(a.out().contains("Spreading message: hello from A\n"));
		// Lines relayed from another client carry a star before their text.
		assertTrue(a.out().contains("Received: *from B"), a.out());
		Texts.assertInOrder(server.get().out(), "Server waiting for connection...\n", "Connection accepted, handler started. Handlers active: 1\n", "Handlers active: 2\n");
		final Program.Result rb = b.get();
		assertTrue(rb.out().contains("Received: *hello from A\n"), rb.out());
		// B must take the server's end as a normal close, with no EOFException.
		assertFalse(rb.err().contains("EOFException"), "the reader ends when the server is gone: " + rb.err());
	}

	@Test void peerToPeerClientsTalkAndTheListenerEndsQuietlyWhenThePeerLeaves() throws Exception {
		// With no arguments the program listens on its default port; it is given twelve blank
		// lines to type.
		final CompletableFuture<Program.Result> listener = program("simplemtserver.SimplePeerToPeerClient").typed("\n".repeat(12)).limit(15_000).start();
		awaitListener(7642);
		// With host and port arguments the same program connects as the peer.
		final Program.Result peer = program("simplemtserver.SimplePeerToPeerClient").args("localhost", "7642").typed("hi peer\n").run();
		assertTrue(peer.out().startsWith("Connecting to localhost on port 7642\n"), peer.out());
		final Program.Result l = listener.get();
		assertTrue(l.out().startsWith("Waiting on default port 7642\n"));
		assertTrue(l.out().contains("Received: hi peer\n"), l.out());
		assertFalse(l.err().contains("EOFException"), l.err());
	}
}
