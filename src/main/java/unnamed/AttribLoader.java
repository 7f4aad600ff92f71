/*
 * Builds a new Attrib from a deserialized one, keeping its value and adding a random int from 0 to
 * 986.
 */
package unnamed;

final class AttribLoader extends Attrib {
	public static Attrib factory(Attrib pDeserialized) {
		final int additionalValue = (int) (Math.random() * 987);
		return new AttribLoader(pDeserialized, additionalValue);
	}
	private AttribLoader(Attrib pDeserialized, int pAdditionalValue) {
		super(pDeserialized.value, pAdditionalValue);
	}
}
