package fileitems;

import java.util.List;

/**
 * A service class with method named "parseRequest" for ServletFileUpload.
 *
 */
public class ServletFileUpload {
	
	/**
	 * Method named "parseRequest", which takes a
	 * a {@code HttpServletRequest} as argument; returns null here.
	 *
	 * @param pRequest - A HttpServletRequest.
	 **/
	public List<FileItem> parseRequest( HttpServletRequest pRequest ){
		// Always null, so callers must check before iterating.
		return null;
	}
}
