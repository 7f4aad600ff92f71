/*
 * A named rectangle with a fixed width and length and a changeable position; the position starts
 * at 0/0 until move or setPos is called, and overlapps reports false for every figure.
 */
package unnamed;

import java.awt.Color;

class Square extends Figur {

	private final int mWidth;
	private final int mLength;
	private final String mName;
	private int mX;
	private int mY;
	
	public Square(final java.awt.Point pPoint, final int width, final int length, final String pName, final Color pRandomColor) {
		super();
		this.mWidth = width;
		this.mLength = length;
		this.mName = pName;
		
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getLength() {
		return this.mLength;
	}

	/**
	 * Moves the square to x/y.
	 */
	public void move(int x, int y) {
		setPos(x, y);
	}

	public void setPos(final int x, final int y) {
		this.mX=x;
		this.mY=y;
	}

	public boolean overlapps(final Figur pFigur) {
		return false;
	}
	
	public String toString () {
		// A square named "A" at 3/4 prints as "A (3/4)".
		return this.mName + " (" + this.mX+"/"+this.mY+")";
	}
}
