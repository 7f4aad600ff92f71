package stackoverflow.multithreadingfiles.servlets;

import fileitems.HttpServletRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import stackoverflow.multithreadingfiles.jakarta.HttpServletResponse;
import stackoverflow.multithreadingfiles.jakarta.Part;

/**
 * Does a servlet container's part, and no more: uploads a file through UploadServlet, downloads it again through
 * DownloadServlet, and prints what the responses got. Usage: ServletContainerExample FILE [PARTS]
 * <p>
 * On Linux a Windows path such as D:\temp\ is one name, not a folder. So that the servlets' files land inside the
 * folders D:\temp\, D:\Upload\ and D:\Download\ of the working directory, which this example makes, and so that
 * DownloadServlet finds the name below D:\Download\, the file name is handed on with a leading '/'.
 */
public class ServletContainerExample {

	public static void main(String[] args) throws Exception {
		// FILE is required; without it args[0] throws.
		final Path file = Path.of(args[0]);
		// The same PARTS goes to upload and download; 4 when none is given.
		final String parts = args.length > 1 ? args[1] : "4";
		// E.g. photo.jpg becomes "/photo.jpg" on Linux and stays "photo.jpg" on Windows.
		final String name = (File.separatorChar == '/' ? "/" : "") + file.getFileName();
		// createDirectories does nothing for folders already there, so reruns work.
		for (final String dir : new String[] { "D:\\temp\\", "D:\\Upload\\", "D:\\Download\\" }) Files.createDirectories(Path.of(dir));
		final byte[] data = Files.readAllBytes(file);

		final ByteArrayOutputStream uploadBody = new ByteArrayOutputStream();
		final HttpServletRequest upload = new HttpServletRequest().setParameter("parts", parts).setPart("file", new Part(name, Files.probeContentType(file), data));
		new UploadServlet().doPost(upload, new HttpServletResponse(uploadBody));
		System.out.print("Upload response: " + uploadBody);

		final ByteArrayOutputStream downloadBody = new ByteArrayOutputStream();
		final HttpServletResponse response = new HttpServletResponse(downloadBody);
		// Same name, parts and byte count as the upload, so the download can match it.
		final HttpServletRequest download = new HttpServletRequest().setParameter("fileName", name).setParameter("parts", parts).setParameter("size", String.valueOf(data.length));
		new DownloadServlet().doGet(download, response);
		System.out.println("Download response: " + response.getContentType() + ", " + response.getContentLength() + " bytes, Content-Disposition: " + response.getHeader("Content-Disposition"));
		// Compares byte for byte with the file read at the start.
		System.out.println("Downloaded file equals the upload: " + Arrays.equals(data, downloadBody.toByteArray()));
	}
}
