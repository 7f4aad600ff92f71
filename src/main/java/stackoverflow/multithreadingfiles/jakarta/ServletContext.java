package stackoverflow.multithreadingfiles.jakarta;

import java.net.URLConnection;

/**
 * A servlet container's ServletContext stand-in.
 */
public class ServletContext {
	/**
	 * Answers from the file name's extension; null if it is not known.
	 */
	public String getMimeType(String pCompleteFile) {
		// The lookup uses the JDK's built-in file name map.
		return URLConnection.getFileNameMap().getContentTypeFor(pCompleteFile);
	}
}
