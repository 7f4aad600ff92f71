/*
 * Handles a multipart upload: the file is stored in the temp location, Split cuts it into the
 * requested number of parts, and the uploadlist table gets a row with its name, size and part
 * count, after which the stored copy is removed. DownloadServlet later needs that same name, part
 * count and size to rebuild the file.
 */
package stackoverflow.multithreadingfiles.servlets;

import fileitems.HttpServletRequest;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;

import stackoverflow.multithreadingfiles.Split;
import stackoverflow.multithreadingfiles.jakarta.HttpServlet;
import stackoverflow.multithreadingfiles.jakarta.HttpServletResponse;
import stackoverflow.multithreadingfiles.jakarta.Part;
import stackoverflow.multithreadingfiles.util.DataBaseConnection;

public class UploadServlet extends HttpServlet {

	private static final long serialVersionUID = 100L;
	public static String fileName;
	public static long size;
	public static int noOfParts;
	public static String type;
	public static byte[] b;
	private static final String INSERT_USERS_SQL = "INSERT INTO uploadlist"
			+ " (filename, filesize, noofparts) VALUES" + " (?, ?, ?);";

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// The static fields below are shared by all requests, so one upload is handled at a time.
		synchronized (UploadServlet.class) {
			Part file = request.getPart("file");
			fileName = file.getSubmittedFileName();
			// The same canonical-path check as in DownloadServlet, here applied to the location
			// that Part.write uses.
			if (!new File("D:\\temp\\" + fileName).getCanonicalFile().toPath()
					.startsWith(new File("D:\\temp\\").getCanonicalFile().toPath())) {
				throw new IOException("Invalid file name: " + fileName);
			}
			type = file.getContentType();

			PrintWriter writer = response.getWriter();
			// Must come before set, because Split reads the file from this location.
			file.write(fileName);
			String n = request.getParameter("parts");

			size = file.getSize();
			noOfParts = Integer.parseInt(n);
			set();

			writer.println("File Uploaded Successfully");
			// Reached only after set has waited for the split threads and inserted the row.
			file.delete();
		}
	}

	/**
	 * Reads the static fields that doPost filled in, so it relies on being called inside that
	 * lock.
	 */
	public static void set() {
		Split.split(fileName, size, noOfParts);

		try (Connection c = DataBaseConnection.getConnection();
				PreparedStatement preparedStatement = c.prepareStatement(INSERT_USERS_SQL)) {
			preparedStatement.setString(1, fileName);
			preparedStatement.setLong(2, size);
			preparedStatement.setInt(3, noOfParts);
			System.out.println(preparedStatement);

			preparedStatement.executeUpdate();
		} catch (Exception e) {
			// Without its record the upload has failed, so the client is not told it succeeded.
			throw new IllegalStateException("Upload not recorded: " + fileName, e);
		}
	}
}
