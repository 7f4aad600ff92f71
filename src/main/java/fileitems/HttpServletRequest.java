package fileitems;

import java.util.HashMap;

import stackoverflow.multithreadingfiles.jakarta.Part;

/**
 * A servlet container's HttpServletRequest stand-in: a request with the parameters and uploaded parts that the
 * container put in; null for a name it does not hold.
 */
public class HttpServletRequest {
	private final HashMap<String, String> mParameters = new HashMap<>();
	private final HashMap<String, Part>   mParts      = new HashMap<>();

	public HttpServletRequest setParameter( String pName, String pValue ) { mParameters.put(pName, pValue); return this; }
	public HttpServletRequest setPart( String pName, Part pPart ) { mParts.put(pName, pPart); return this; }

	public String getParameter( String pString ) { return mParameters.get(pString); }
	public Part getPart( String pString ) { return mParts.get(pString); }
}
