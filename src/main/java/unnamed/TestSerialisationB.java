/*
 * A serializable value pair whose second field is twice the first in int arithmetic; equals and
 * hashCode read the same two fields, so equal objects hash alike.
 */
package unnamed;

import java.io.Serializable;

class TestSerialisationB implements Serializable {
	private static final long serialVersionUID = 2148337264716352377L;

	final int value;
	final int mPval2;

	TestSerialisationB(final int pValue) {
		value = pValue;
		mPval2 = pValue * 2;
	}

	@Override
	public boolean equals(final Object pObj) {
		if (!(pObj instanceof TestSerialisationB)) return false;
		final TestSerialisationB other = (TestSerialisationB) pObj;
		return value == other.value && mPval2 == other.mPval2;
	}

	@Override
	public int hashCode() {
		// For value 3 this gives 31 * 3 + 6 = 99.
		return 31 * value + mPval2;
	}
}
