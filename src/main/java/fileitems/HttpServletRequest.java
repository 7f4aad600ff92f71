package fileitems;

import stackoverflow.multithreadingfiles.jakarta.Part;

public class HttpServletRequest {
	/**
	 * Both accessors always return null.
	 */
	public String getParameter( String pString ) { return null; }
	public Part getPart( String pString ) { return null; }
}
