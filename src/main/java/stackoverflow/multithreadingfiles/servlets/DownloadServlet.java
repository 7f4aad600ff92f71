/*
 * Serves a GET for a file that was split earlier: the name, part count and size come from request
 * parameters, Combine rebuilds the file in the download directory, and it is streamed back as an
 * attachment typed by its extension.
 */
package stackoverflow.multithreadingfiles.servlets;

import fileitems.HttpServletRequest;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import stackoverflow.multithreadingfiles.Combine;
import stackoverflow.multithreadingfiles.jakarta.HttpServlet;
import stackoverflow.multithreadingfiles.jakarta.HttpServletResponse;
import stackoverflow.multithreadingfiles.jakarta.ServletContext;

public class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String name = new String(request.getParameter("fileName"));
		// A missing or non-numeric value throws NumberFormatException.
		int noOfParts = Integer.parseInt(request.getParameter("parts"));
		int size = Integer.parseInt(request.getParameter("size"));
		File downloadFile = new File("D:\\Download\\" + name);
		// Canonical paths resolve any dot-dot segments, so a name such as ..\x maps outside the
		// download directory and is refused.
		if (!downloadFile.getCanonicalFile().toPath()
				.startsWith(new File("D:\\Download\\").getCanonicalFile().toPath())) {
			throw new IOException("Invalid file name: " + name);
		}
		// Combine opens the output without truncating it, so a longer leftover file would keep
		// stale trailing bytes; deleting it first prevents that.
		downloadFile.delete();
		Combine.combine(name, noOfParts, size);
		// Read after combine returns, since combine waits for the writer threads before returning.
		int length = (int) downloadFile.length();
		String completeFile = name;
		ServletContext context = getServletContext();
		String mimeType = context.getMimeType(completeFile);
		if (mimeType == null) {
			// An extension the context does not know falls back to a generic binary type.
			mimeType = "application/octet-stream";
		}
		response.setContentType(mimeType);
		response.setContentLength(length);

		String headerKey = "Content-Disposition";
		String headerValue = String.format("attachment; filename=\"%s\"", completeFile);
		response.setHeader(headerKey, headerValue);

		OutputStream outStream = response.getOutputStream();
		DataInputStream in = new DataInputStream(new FileInputStream(downloadFile));

		// At least one byte, so that an empty file reads to its end instead of reading 0 bytes forever.
		byte[] buffer = new byte[Math.max(length, 1)];

		while (in != null && (length = in.read(buffer)) != -1) {
			outStream.write(buffer, 0, length);
		}
		length = in.read(buffer);
		if (length != -1) {
			outStream.write(buffer, 0, length); // Last read
		}

		// Clears the file contents from the buffer before it is released.
		Arrays.fill(buffer, (byte) 0);

		in.close();
		outStream.flush();
		outStream.close();

	}
}
