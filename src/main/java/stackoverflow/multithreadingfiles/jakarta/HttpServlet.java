package stackoverflow.multithreadingfiles.jakarta;

import java.io.Serializable;

/**
 * A servlet container's HttpServlet stand-in: gives the servlets their context.
 */
public class HttpServlet implements Serializable {
	
	private static final long serialVersionUID = -5058912953573498676L;

	/**
	 * Returns a fresh context on each call; a context holds no state.
	 */
	public ServletContext getServletContext() {
		return new ServletContext();
	}
}
