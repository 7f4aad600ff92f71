/*
 * Runs programs of the test package as separate JVMs in a temporary folder through Program and
 * checks what they print. The programs are a heap measurement, a growing map size, a download from
 * a local HTTP server, a TCP reachability client paired with its server, and two RMI mains that
 * stop early. Where a program does not end by itself, a time limit ends it and the test reads
 * ended to know which case happened.
 */
package test;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class TestPackageTest {
	@TempDir Path dir;

	@Test void byteArraySizeRamShowsTheBitSetInTheHeap() throws Exception {
		final String out = Program.of(ByteArraySizeRAM.class).in(dir).run().out();
		// Parses the number after the "MEM:\t" label, 5 characters long, and expects more than 64
		// MiB (64L << 20 = 67,108,864 bytes); the whole output is the failure message.
		assertTrue(Long.parseLong(out.substring(out.indexOf("MEM:\t") + 5).trim()) > 64L << 20, out);
	}

	@Test void threadSafeHashMapPrintsTheGrowingSize() throws Exception {
		// The program keeps running, so the 3.5 s limit stops it and ended must be true; its first
		// line is parsed as a count above zero.
		final Program.Result r = new Program("test.threads.safety.TestThreadSafeHashMap").in(dir).limit(3_500).run();
		assertTrue(r.ended());
		assertTrue(Long.parseLong(r.out().lines().findFirst().orElseThrow()) > 0, r.out());
	}

	@Test void googleDocsSavesWhatTheGivenAddressServes() throws Exception {
		// Port 0 lets the system choose a free port, read back below through
		// getAddress().getPort(); every path gets the same 23-byte body.
		final com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			final byte[] body = "hello world 0123456789\n".getBytes();
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		try {
			final String out = Program.of(GoogleDocs.class).in(dir).args("http://127.0.0.1:" + server.getAddress().getPort() + "/talk.mp4").run().out();
			// The program echoes the body between star lines and saves it as out.dat in its
			// working directory, the temp folder.
			assertEquals("********************************************\n=>hello world 0123456789\n\n********************************************\nOK\n", out);
			assertEquals("hello world 0123456789\n", java.nio.file.Files.readString(dir.resolve("out.dat")));
		} finally {
			server.stop(0);
		}
	}

	@Test void serverTcpReachableFindsTheServerOn8081() throws Exception {
		// The server runs on another thread with a 20 s limit while the client is retried every
		// 300 ms, until it reports port 8081 open or the server run has finished.
		final java.util.concurrent.CompletableFuture<Program.Result> server = Program.of(Test_ServerTCPReachable_Server.class).in(dir).limit(20_000).start();
		Program.Result client;
		do {
			Thread.sleep(300);
			client = Program.of(Test_ServerTCPReachable.class).in(dir).run();
		} while (!client.out().contains("8081... OK!") && !server.isDone());
		testutil.Texts.assertInOrder(client.out(), "Trying to connect to 127.0.0.1:8080... ", "Trying to connect to 127.0.0.1:8081... OK!", "Trying to connect to 127.0.0.1:12356... ");
		assertTrue(client.err().contains("Fail!"));
		final Program.Result s = server.get();
		// A false ended means the server process exited on its own before the limit, after taking
		// the client's connection.
		assertFalse(s.ended(), "the server ends after its first connection");
		testutil.Texts.assertInOrder(s.out(), "Starting server... OK", "Incoming connection: Socket[addr=/127.0.0.1,");
	}

	@Test void rmiServerAndClientStopAtTheBaseClassesStaticAccessors() throws Exception {
		// Both mains are expected to fail with the same IllegalStateException, raised in
		// AbcRmi.RMI_PORT according to the stack trace on standard error.
		for (final String main : new String[] { "test.rmi.RmiInterfacingTest_Server", "test.rmi.RmiInterfacingTest_Client" }) {
			final Program.Result r = new Program(main).in(dir).run();
			assertTrue(r.err().contains("IllegalStateException: You have to re-implement the getPort() and getName() methods in your deriving class!"), main);
			assertTrue(r.err().contains("at test.rmi.AbcRmi.RMI_PORT("));
		}
	}
}
