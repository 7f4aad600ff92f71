/*
 * Runs the upload and download servlets through ServletContainerExample in a child program, then
 * checks the part files, the uploadlist row in the database, and that the download equals the
 * upload. Other tests call the servlets directly with request and response objects built in the
 * test, to check that names leaving their folder are refused, and run TestSocket.
 */
package stackoverflow.multithreadingfiles.servlets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fileitems.HttpServletRequest;
import stackoverflow.multithreadingfiles.jakarta.HttpServletResponse;
import stackoverflow.multithreadingfiles.jakarta.Part;
import stackoverflow.multithreadingfiles.util.DataBaseConnection;
import testutil.Program;

class ServletsTest {
	@TempDir Path dir;

	@Test void uploadIsSplitAndRecordedAndTheDownloadEqualsItAlsoWhenUploadedAgainShorter() throws Exception {
		// The name differs per run, so the single expected row belongs to this upload.
		final String name = "upload-" + System.nanoTime() + ".txt";
		final StringBuilder sb = new StringBuilder();
		// 3000 numbered lines make 13890 bytes, enough to split into three parts.
		for (int i = 0; i < 3_000; i++) sb.append(i).append('\n');
		Files.writeString(dir.resolve(name), sb);
		final Program.Result r = Program.of(ServletContainerExample.class).in(dir).args(name, "3").run();
		assertTrue(r.out().contains("Upload response: File Uploaded Successfully\n"), r.out() + r.err());
		// The servlets keep the name with a leading slash, and the download header repeats it.
		assertTrue(r.out().contains("Download response: text/plain, " + sb.length() + " bytes, Content-Disposition: attachment; filename=\"/" + name + "\"\n"), r.out());
		assertTrue(r.out().endsWith("Downloaded file equals the upload: true\n"), r.out());

		// Part files are named after the upload name, followed by the part index and .bin.
		for (int i = 0; i < 3; i++) assertTrue(Files.exists(dir.resolve("D:\\Upload\\/" + name + i + ".bin")));
		assertFalse(Files.exists(dir.resolve("D:\\temp\\/" + name)), "the upload is removed once split");
		// The row records the byte size and the part count passed as argument.
		try (Connection c = DataBaseConnection.getConnection(); PreparedStatement ps = c.prepareStatement("SELECT filesize, noofparts FROM uploadlist WHERE filename = ?")) {
			ps.setString(1, "/" + name);
			try (ResultSet rs = ps.executeQuery()) {
				assertTrue(rs.next(), "one row for the upload");
				assertEquals(sb.length(), rs.getLong(1));
				assertEquals(3, rs.getInt(2));
				assertFalse(rs.next());
			}
		}

		// The same name uploaded again with 8 bytes must download as exactly those 8, not as the
		// longer old parts.
		Files.writeString(dir.resolve(name), "shorter\n");
		final String again = Program.of(ServletContainerExample.class).in(dir).args(name, "3").run().out();
		assertTrue(again.endsWith("8 bytes, Content-Disposition: attachment; filename=\"/" + name + "\"\nDownloaded file equals the upload: true\n"), again);
	}

	@Test void anEmptyFileIsUploadedAndDownloaded() throws Exception {
		Files.writeString(dir.resolve("empty.txt"), "");
		// An empty upload in two parts must still finish within the limit and download 0 bytes.
		final Program.Result r = Program.of(ServletContainerExample.class).in(dir).args("empty.txt", "2").limit(20_000).run();
		assertFalse(r.ended(), "the download ends");
		assertTrue(r.out().endsWith(" 0 bytes, Content-Disposition: attachment; filename=\"/empty.txt\"\nDownloaded file equals the upload: true\n"), r.out() + r.err());
	}

	@Test void uploadRefusesANameOutsideTheUploadFolder() {
		// The part's name climbs out of the upload folder through .. segments and is refused with
		// an IOException.
		final HttpServletRequest request = new HttpServletRequest().setParameter("parts", "1").setPart("file", new Part("/../../escaped.txt", "text/plain", new byte[] { 1 }));
		final IOException e = assertThrows(IOException.class, () -> new UploadServlet().doPost(request, new HttpServletResponse(new ByteArrayOutputStream())));
		assertEquals("Invalid file name: /../../escaped.txt", e.getMessage());
	}

	@Test void downloadRefusesANameOutsideTheDownloadFolder() {
		// A download name with .. segments is refused the same way.
		final HttpServletRequest request = new HttpServletRequest().setParameter("fileName", "../../etc/passwd").setParameter("parts", "1").setParameter("size", "1");
		final IOException e = assertThrows(IOException.class, () -> new DownloadServlet().doGet(request, new HttpServletResponse(new ByteArrayOutputStream())));
		assertEquals("Invalid file name: ../../etc/passwd", e.getMessage());
	}

	@Test void testSocketCountsTheBytesItReceives() throws Exception {
		final Program.Result r = Program.of(TestSocket.class).in(dir).until("Client received 1 bytes: \t").limit(20_000).run();
		// The server must report a connection, and the client one received byte followed by a
		// number.
		assertTrue(r.out().matches("(?s).*Server Thread connected...\n.*Client received 1 bytes: \t\\d+.*"), r.out());
	}
}
