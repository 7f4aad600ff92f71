/*
 * Tests JcHttpDownload against a minimal HTTP/1.0 server on a loopback socket. Before each test
 * the server is started and records each request header block in requests, and after each test it
 * is closed. The server honours a "Range: bytes=N-" request, except on paths containing "full",
 * and answers paths containing "missing" with a 404, so the tests cover resuming, replacing and
 * error handling. BODY is 44 bytes long.
 */
package jc.dev;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;
import testutil.Texts;

class JcHttpDownloadTest {
	@TempDir Path dir;

	static final byte[]	BODY		= "GIF89a and then the rest of a small picture\n".getBytes(StandardCharsets.US_ASCII);
	/**
	 * Copy-on-write, because the server thread adds to it while the test thread reads it.
	 */
	final List<String>	requests	= new CopyOnWriteArrayList<>();
	ServerSocket		server;
	String				url;

	/**
	 * A small HTTP/1.0 server on loopback that answers a "Range: bytes=N-" with the body from N on; a path with "full"
	 * gets the whole body, one with "missing" a 404.
	 */
	@BeforeEach void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which the URL then names.
		server = new ServerSocket(0);
		url = "http://127.0.0.1:" + server.getLocalPort() + "/icons/logo.gif";
		final Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				// Closing the socket after each answer marks the end of the body, as HTTP/1.0
				// without a length expects.
				try (Socket s = server.accept(); OutputStream os = s.getOutputStream()) {
					final BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
					final StringBuilder request = new StringBuilder();
					// Reads header lines up to the blank line or end of stream; the body of a GET
					// is never read.
					for (String line; (line = in.readLine()) != null && !line.isEmpty();) request.append(line).append('\n');
					requests.add(request.toString());
					// A request starts with "GET ", so the path can never match at index 0 and > 0
					// is enough.
					if (request.indexOf("/missing") > 0) {
						os.write("HTTP/1.0 404 Not Found\r\n\r\nNo such file".getBytes(StandardCharsets.US_ASCII));
						continue;
					}
					// For "Range: bytes=10-" the regex keeps 10, so the answer is a 206 with BODY
					// from index 10 on. A "full" path, or a request without a Range header, gets
					// from = 0 and a 200.
					final int from = request.indexOf("Range: bytes=") < 0 || request.indexOf("/full") > 0 ? 0 : Integer.parseInt(request.toString().replaceAll("(?s).*Range: bytes=(\\d+)-.*", "$1"));
					os.write(((from == 0 ? "HTTP/1.0 200 OK" : "HTTP/1.0 206 Partial Content") + "\r\nContent-Type: image/gif\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
					os.write(Arrays.copyOfRange(BODY, from, BODY.length));
				} catch (final IOException e) { /* closed */ }
			}
		});
		// Daemon, so a loop still waiting in accept cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	@AfterEach void stopServer() throws IOException {
		// Closing the socket makes a waiting accept throw. The loop swallows that exception and
		// then sees isClosed() and ends.
		server.close();
	}

	@Test void mainResumesTheCopiedFileFromTheGivenAddress() throws Exception {
		// The local copy already holds all 44 bytes of BODY.
		Files.write(dir.resolve("heise.gif"), BODY);
		final Program.Result r = Program.of(JcHttpDownload.class).in(dir).args(url).run();
		// Expects one byte to be copied first, then a request for the rest from byte 1, a 206
		// answer and 44 - 1 = 43 received bytes, with these steps in this order.
		Texts.assertInOrder(r.out(), "Starting...\nCopying 1 bytes... OK\n", "URL host: \t127.0.0.1\n", "Sending: <GET /icons/logo.gif HTTP/1.0\nHost: 127.0.0.1:" + server.getLocalPort() + "\nRange: bytes=1-\n", "HEADER:\nHTTP/1.0 206 Partial Content", "Received " + (BODY.length - 1) + " bytes\n");
		assertArrayEquals(BODY, Files.readAllBytes(dir.resolve("heise2.gif")));
	}

	@Test void theListenerAndGetHeaderGetTheHeaderAndTheFileTheBody() throws Exception {
		final String[] header = new String[1];
		final long[] done = new long[1];
		// out.gif does not exist yet, so the run below asks for the whole body and gets a 200
		// answer, although resume is true.
		final JcHttpDownload d = new JcHttpDownload(url, dir.resolve("out.gif").toString());
		d.runDownload(new JcHttpDownload.IJcHttpDownloadListener() {
			@Override public void iJcHttpDownload_Exception(final JcHttpDownload pD, final Exception pE) { fail(pE); }
			@Override public void iJcHttpDownload_HeaderAvailable(final JcHttpDownload pD, final String pHeader) { header[0] = pHeader; }
			@Override public void iJcHttpDownload_Progress(final JcHttpDownload pD, final long pDone, final long pTotal) { done[0] = pDone; }
		}, true);
		assertTrue(header[0].startsWith("HTTP/1.0 200 OK\r\nContent-Type: image/gif"), header[0]);
		// getHeader must return the very string passed to the listener, not an equal copy.
		assertSame(header[0], d.getHeader());
		// The last progress call must report all 44 bytes.
		assertEquals(BODY.length, done[0]);
		assertArrayEquals(BODY, Files.readAllBytes(dir.resolve("out.gif")));
	}

	@Test void withoutResumeTheOldFileIsReplacedAndTheWholeBodyAskedFor() throws Exception {
		final Path target = dir.resolve("out.gif");
		// A 10-byte head of BODY stands in for a partial earlier download.
		Files.write(target, Arrays.copyOf(BODY, 10));
		new JcHttpDownload(url, target.toString()).runDownload(null, false);
		// Without resume there must be no Range header, and the file must hold BODY once, not
		// appended to the old 10 bytes.
		assertFalse(requests.get(0).contains("Range:"));
		assertArrayEquals(BODY, Files.readAllBytes(target), "not appended to the old file");
	}

	@Test void theRequestNamesTheSiteAndKeepsAnEmptyPathAndTheQuery() throws Exception {
		// Resume is false in both calls, so neither request carries a Range header.
		new JcHttpDownload(url.replace("/icons/logo.gif", ""), dir.resolve("a.gif").toString()).runDownload(null, false);
		new JcHttpDownload(url + "?v=2", dir.resolve("b.gif").toString()).runDownload(null, false);
		// The URL without a path must still request "/", and the header block must hold only the
		// request line and Host.
		assertEquals("GET / HTTP/1.0\nHost: 127.0.0.1:" + server.getLocalPort() + "\n", requests.get(0));
		assertTrue(requests.get(1).startsWith("GET /icons/logo.gif?v=2 HTTP/1.0\n"), requests.get(1));
	}

	@Test void aResumeGetsTheWholeFileFromAServerThatIgnoresTheRangeAndKeepsItOnAnError() throws Exception {
		final Path target = dir.resolve("out.gif");
		Files.write(target, Arrays.copyOf(BODY, 10));
		// The 404 must surface as an IOException and leave the partial file exactly as it was.
		assertThrows(IOException.class, () -> new JcHttpDownload(url.replace("logo", "missing"), target.toString()).runDownload(null, true));
		assertArrayEquals(Arrays.copyOf(BODY, 10), Files.readAllBytes(target));
		new JcHttpDownload(url.replace("logo", "full"), target.toString()).runDownload(null, true);
		// requests.get(1) is the second request, since the 404 request came first; it must ask for
		// the rest from byte 10.
		assertTrue(requests.get(1).contains("Range: bytes=10-"));
		// The server ignored the range and sent all 44 bytes with a 200, so the file must be
		// replaced by BODY rather than grow to 54 bytes.
		assertArrayEquals(BODY, Files.readAllBytes(target));
	}
}
