package stackoverflow.multithreadingfiles.jakarta;

import java.io.OutputStream;
import java.io.PrintWriter;

public class HttpServletResponse {
	public void setContentType(String pMimeType) {}
	public void setContentLength(int pLength) {}
	public void setHeader(String pHeaderKey, String pHeaderValue) {}
	public OutputStream getOutputStream() { return null; }
	public PrintWriter getWriter() { return null; }
}
