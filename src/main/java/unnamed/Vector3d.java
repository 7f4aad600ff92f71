package unnamed;

/**
 * A force or direction; z points down.
 */
class Vector3d {
	final float mX;
	final float mY;
	/**
	 * A positive mZ points down, a negative one up.
	 */
	final float mZ;

	Vector3d(final float pX, final float pY, final float pZ) {
		mX = pX;
		mY = pY;
		mZ = pZ;
	}
}
