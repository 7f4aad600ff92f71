/*
 * Lower-cases a string for the demo printouts and passes null through; the private constructor
 * throws, so nothing can make an instance.
 */
package stackoverflow.lombok.inheritanceproblem;

public final class AOPString {
	
	public static String toLower(String pString) {
		return (pString == null ? null : pString.toLowerCase());
	}
	
	private AOPString() {
		super();
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
