/*
 * A serializable pair of int values, both set once in the constructor and never changed.
 */
package unnamed;

import java.io.Serializable;

class Attrib implements Serializable {
	private static final long serialVersionUID = -4311963357787447226L;

	final int value;
	final int additionalValue;

	Attrib(final int pValue, final int pAdditionalValue) {
		value = pValue;
		additionalValue = pAdditionalValue;
	}
}
