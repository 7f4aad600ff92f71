/*
 * An immutable triple of Meter values for width, height and depth.
 */
package unnamed;

class Dimension3d {
	final Meter mWidth;
	final Meter mHeight;
	final Meter mDepth;

	Dimension3d(final Meter pWidth, final Meter pHeight, final Meter pDepth) {
		mWidth = pWidth;
		mHeight = pHeight;
		mDepth = pDepth;
	}
}
