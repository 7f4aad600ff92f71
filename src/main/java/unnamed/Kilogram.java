/*
 * Gives a single float its own type, so it cannot be passed where a Meter is expected.
 */
package unnamed;

class Kilogram {
	final float mValue;

	Kilogram(final float pValue) {
		mValue = pValue;
	}
}
