package unnamed;

/**
 * Eine Zeitschrift, mit ihren Abmessungen und ihrem Gewicht.
 */
class Zeitschrift {
	final Dimension3d mDimension;
	/**
	 * Reached from outside the class only through wiaSchwaa.
	 */
	private final Kilogram mGewicht;

	Zeitschrift(final Dimension3d pDimension, final Kilogram pGewicht) {
		mDimension = pDimension;
		mGewicht = pGewicht;
	}

	public Kilogram wiaSchwaa() {
		return mGewicht;
	}
}
