package jc.dev;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Fetches a URL over a raw socket with a hand-built HTTP/1.0 request and appends the response body
 * to the target file.
 */
public final class JcHttpDownload {

	// 2048 KB Buffer?!? just a test
	public static int BUFFER_SIZE = 2048 * 1024;

	private final URL mUrl;
	private final File mTarget;
	private final PipedOutputStream mPos;
	private final PipedInputStream mPis;
	private String mHeader;

	public JcHttpDownload(String pUrl, String pFileName) throws IOException {
		this(new URL(pUrl), new File(pFileName));
	}

	public JcHttpDownload(URL pUrl, File pTarget) throws IOException {
		this.mUrl = pUrl;
		this.mTarget = pTarget;
		mPos = new PipedOutputStream();
		// The pipe is connected at construction; getInputStream hands out its read end.
		mPis = new PipedInputStream(mPos);
	}

	/**
	 * Runs runDownload on a new thread; an IOException goes to the listener if there is one,
	 * otherwise it is dropped.
	 */
	public void startDownload(final IJcHttpDownloadListener pListener, final boolean pAllowResume) {
		final JcHttpDownload thiz = this;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					runDownload(pListener, pAllowResume);
				} catch (IOException e) {
					if (pListener != null)
						pListener.iJcHttpDownload_Exception(thiz, e);
				}
			}
		};
		Thread t = new Thread(r);
		t.setName(getClass() + ".startDownload()");
		t.start();
	}

	public boolean runDownload(IJcHttpDownloadListener pListener, boolean pAllowResume) throws IOException {
		// Without resume, an old file is dropped, so no Range is asked for and nothing is appended.
		if (!pAllowResume)
			mTarget.delete();

		// -1 means the URL names no port, so the scheme default is used, e.g. 80 for http.
		int port = (mUrl.getPort() == -1) ? mUrl.getDefaultPort() : mUrl.getPort();
		Socket s = new Socket(mUrl.getHost(), port);
		InputStream is = s.getInputStream();
		sendRequest(s.getOutputStream());

		// read HEADER
		// read char by char until \n\r is received.
		// we save every char if wanted until its finished and send them to a listener
		// that can interpret them.
		// the end stream that is piped out again before header data may send the header
		// at the
		// very end but so that the input stream is ready at correct position.
		mHeader = readHeader(is, pListener);

		analyzeHeader();

		if (pListener != null)
			pListener.iJcHttpDownload_HeaderAvailable(this, mHeader);

		// The status code follows "HTTP/1.x ": 206 answers the Range, any other 2xx sends the whole
		// file, and an error answer is not written to the file.
		final String status = mHeader.length() >= 12 ? mHeader.substring(9, 12) : "";
		if (!status.startsWith("2")) {
			s.close();
			throw new IOException("Download failed: " + mHeader.split("\r?\n")[0]);
		}

		// ##################################################
		// READ DATA
		// ##################################################
		int totalToDo = 0;

		int done = 0;
		final int BUFSIZE = 1024 * 20;
		byte[] buf = new byte[BUFSIZE];
		// Append mode keeps bytes from an earlier partial download, matching the Range offset that
		// sendRequest asked for, when the server sent just that part.
		FileOutputStream fos = new FileOutputStream(mTarget, status.equals("206"));
		while (true) {
			// Called before every read, including the one that hits end of stream, so the last
			// call carries the full byte count.
			if (pListener != null)
				pListener.iJcHttpDownload_Progress(this, done, totalToDo);

			int bytes = is.read(buf, 0, BUFSIZE);

			if (bytes == -1)
				break;
			fos.write(buf, 0, bytes);
			done += bytes;
		}
		fos.close();
		s.close();

		return true;
	}

	private void analyzeHeader() {
		System.out.println("JcHttpDownload.analyzeHeader()");
	}

	private void sendRequest(OutputStream pOs) throws IOException {
		// A non-empty target means resume: with 1500 bytes present the request carries "Range:
		// bytes=1500-".
		long fileSize = mTarget.length();
		// getFile keeps the query string, and an address without a path asks for "/". Lines end
		// with a bare \n, the Host line names the site on a server that holds several, and the
		// empty line below ends the request.
		String path = (mUrl.getPath().isEmpty() ? "/" : "") + mUrl.getFile();
		String req = "GET " + path + " HTTP/1.0\n";
		req += "Host: " + mUrl.getHost() + (mUrl.getPort() == -1 ? "" : ":" + mUrl.getPort()) + "\n";

		if (fileSize > 0) {
			req += "Range: bytes=" + fileSize + "-\n";
		}
		req += "\n";
		// getBytes uses the platform default charset.
		pOs.write(req.getBytes());
		pOs.flush();

	}

	public String getHeader() {
		return mHeader;
	}

	public PipedInputStream getInputStream() {
		return mPis;
	}

	/**
	 * Reads one byte at a time so the stream is left exactly at the start of the body.
	 */
	private String readHeader(InputStream pIs, IJcHttpDownloadListener pListener) throws IOException {
		StringBuilder header = new StringBuilder();
		//
		boolean seq = false;
		boolean contains10 = false;
		int val;
		while (true) {
			val = pIs.read();
			// End of stream before the blank line returns whatever was read.
			if (val == -1)
				break;
			header.append((char) val);
			// Stops on the \r that opens the blank line: for "\r\n\r\n" the loop ends after
			// "\r\n\r". A second \r right after a first one also ends it.
			if (val == '\n')
				contains10 = true;
			else if (val != '\r')
				seq = false;
			else if (seq == true)
				break;// already had a char before = the sequence is complete!
			else
				// does the real work later
				seq = true;
		}
		// Consumes the final \n of the blank line, which is not added to the header text, so the
		// next read is body data.
		if (contains10)
			pIs.read();
		//
		return header.toString();
	}

	/**
	 * Manual test: seeds the target with one byte of a local file, then asks the server for the
	 * rest with a Range request and appends it.
	 */
	public static void main(String[] args) throws UnknownHostException, IOException {
		System.out.println("Starting...");

		String file = "heise2.gif";
		System.out.print("Copying 1 bytes... ");
		int c, r, COPY_BYTES = 1;
		String source = "heise.gif";
		FileInputStream fis = new FileInputStream(new File(source));
		FileOutputStream fos = new FileOutputStream(new File(file));
		for (c = 0; c < COPY_BYTES; c++) {
			r = fis.read();
			if (r == -1) {
				break;
			}

			fos.write(r);
		}
		System.out.println("OK");
		fos.close();
		fis.close();
		File f = new File(file);
		long fileSize = f.length();
		//
		String url = "https://eaassets-a.akamaihd.net/Origin-Client-Download/origin/live/OriginThinSetup.exe";
		url = "http://www.google.de/";
		url = "http://www.heise.de/icons/ho/heise_online_logo_top.gif";
		// The first argument, if given, replaces the address, e.g. a server on this machine.
		if (args.length > 0)
			url = args[0];
		URL u = new URL(url);
		String path = u.getHost() + u.getPath();
		path = (u.getPath().isEmpty() ? "/" : "") + u.getFile();
		int port = u.getDefaultPort();
		if (u.getPort() != -1)
			port = u.getPort();
		Socket s = new Socket(u.getHost(), port);
		// ########################################################################
		// Header Test:
		// ########################################################################
		String req = "GET " + path + " HTTP/1.0\n";
		req += "Host: " + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort()) + "\n";
		{
			if (fileSize > 0) {
				req += "Range: bytes=" + fileSize + "-\n";
			}
		}
		req += "\n\n";
		//
		System.out.println("f");
		System.out.println("\nREQEST:");

		System.out.println("URL auth: \t" + u.getAuthority());
		System.out.println("URL defPort: \t" + u.getDefaultPort());
		System.out.println("URL file: \t" + u.getFile());
		System.out.println("URL host: \t" + u.getHost());
		System.out.println("URL path: \t" + u.getPath());
		System.out.println("URL port: \t" + u.getPort());
		System.out.println("URL proto: \t" + u.getProtocol());
		System.out.println("URL query: \t" + u.getQuery());
		System.out.println("URL ref: \t" + u.getRef());
		System.out.println("URL userInfo: \t" + u.getUserInfo());
		System.out.print("\nSending: <" + req + ">... ");
		OutputStream os = s.getOutputStream();
		os.write(req.getBytes());
		os.flush();
		System.out.println("OK");
		//
		InputStream is = s.getInputStream();
		StringBuilder header = new StringBuilder();

		// not confirmed solution:
		boolean seq = false;
		boolean contains10 = false;
		int val;
		while (true) {
			val = is.read();
			if (val == -1)
				break;
			header.append((char) val);
			if (val == '\n')
				contains10 = true;
			else if (val != '\r')
				seq = false;
			else if (seq == true)
				break;// already had a char before = the sequence is complete!
			else
				// does the real work later
				seq = true;
		}
		if (contains10)
			is.read();

		System.out.println("\nHEADER:\n" + header);
		//
		int counter = 0;
		final int BUFSIZE = 1024 * 20;
		byte[] buf = new byte[BUFSIZE];
		// Appended only to a 206 answer; a server that ignores the Range sends the whole file.
		FileOutputStream fos2 = new FileOutputStream(f, header.length() >= 12 && header.substring(9, 12).equals("206"));
		while (true) {
			int bytes = is.read(buf, 0, BUFSIZE);
			System.out.println("Bytes: " + bytes);
			if (bytes == -1)
				break;
			fos2.write(buf, 0, bytes);
			counter += bytes;
		}
		System.out.println(" * END * ");
		fos2.close();
		s.close();
		System.out.println("Received " + counter + " bytes");

	}

	/**
	 * Callbacks run on the download thread, not the Swing thread.
	 */
	public interface IJcHttpDownloadListener {

		void iJcHttpDownload_Exception(JcHttpDownload jcHttpDownload, Exception e);

		void iJcHttpDownload_HeaderAvailable(JcHttpDownload jcHttpDownload, String pHeaderContent);

		void iJcHttpDownload_Progress(JcHttpDownload jcHttpDownload, long pDoneBytes, long pTotalBytes);

	}
}
