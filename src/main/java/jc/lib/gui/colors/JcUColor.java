/*
 * Colour constants; TRANSPARENT is black with alpha zero, so fully see-through.
 */
package jc.lib.gui.colors;

import java.awt.Color;

public final class JcUColor {
	private JcUColor() {}

	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
}
