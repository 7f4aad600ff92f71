package unnamed;

/**
 * Ein Körper mit Größe und Gewicht, den man anschieben kann.
 */
interface IPhysics {
	/** Schiebt ihn mit pForce an; @return seine Abmessungen danach */
	Dimension3d hauAnni(Vector3d pForce);
	/**
	 * Size as three Meter lengths, the type hauAnni also returns.
	 */
	Dimension3d wiaGross();
	/**
	 * Weight as a Kilogram.
	 */
	Kilogram wiaSchwaa();
}
