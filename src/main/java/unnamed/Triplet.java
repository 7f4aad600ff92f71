/*
 * An immutable holder of two int coordinates and one double.
 */
package unnamed;

class Triplet {
	final int		x;
	final int		y;
	final double	d;

	Triplet(final int pX, final int pY, final double pD) {
		x = pX;
		y = pY;
		d = pD;
	}
}
