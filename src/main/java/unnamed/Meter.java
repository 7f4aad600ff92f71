/*
 * Gives a single float its own type, so it cannot be passed where a Kilogram is expected.
 */
package unnamed;

class Meter {
	final float mValue;

	Meter(final float pValue) {
		mValue = pValue;
	}
}
