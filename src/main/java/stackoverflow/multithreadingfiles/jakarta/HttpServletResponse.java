package stackoverflow.multithreadingfiles.jakarta;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * A servlet container's HttpServletResponse stand-in: writes the body to the stream the container gives it, and
 * keeps the content type, length and headers.
 */
public class HttpServletResponse {
	private final OutputStream mOut;
	private final PrintWriter mWriter;
	private final HashMap<String, String> mHeaders = new HashMap<>();
	private String mContentType;
	/**
	 * -1 means no length has been set.
	 */
	private int mContentLength = -1;

	public HttpServletResponse(OutputStream pOut) {
		mOut = pOut;
		// Autoflush flushes on println, so text written that way reaches the stream before any
		// later raw bytes.
		mWriter = new PrintWriter(pOut, true);
	}

	public void setContentType(String pMimeType) { mContentType = pMimeType; }
	public void setContentLength(int pLength) { mContentLength = pLength; }
	/**
	 * A later value for the same key replaces the earlier one. Keys match case-sensitively.
	 */
	public void setHeader(String pHeaderKey, String pHeaderValue) { mHeaders.put(pHeaderKey, pHeaderValue); }
	public OutputStream getOutputStream() { return mOut; }
	public PrintWriter getWriter() { return mWriter; }

	public String getContentType() { return mContentType; }
	public int getContentLength() { return mContentLength; }
	public String getHeader(String pHeaderKey) { return mHeaders.get(pHeaderKey); }
}
