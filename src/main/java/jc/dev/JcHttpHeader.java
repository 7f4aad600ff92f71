/*
 * Keeps raw HTTP header text in one final field, with no accessors.
 */
package jc.dev;

public class JcHttpHeader {

	private final String mHeaderText;

	public JcHttpHeader(String pHeaderText) {
		this.mHeaderText = pHeaderText;
	}

}
