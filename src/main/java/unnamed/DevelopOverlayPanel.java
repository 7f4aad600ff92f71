/*
 * Fills the whole panel with a vertical blue gradient that runs from fully transparent at the top
 * to opaque at the bottom, and logs each paint call.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

public class DevelopOverlayPanel extends JPanel {
	private static final long serialVersionUID = -8391146518505072144L;

	@Override
	protected void paintComponent(Graphics g) {
		System.out.println("DevelopOverlayPanel.paintComponent()");

		int R = 100;
		int G = 100;
		int B = 240;

		// The cyclic flag repeats the gradient beyond the 0 to height span; inside the panel,
		// alpha runs from 0 to 255.
		Paint p = new GradientPaint(0, 0, new Color(R, G, B, 0), 0, getHeight(), new Color(R, G, B, 255), true);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(p);
		g2d.fillRect(0, 0, getWidth(), getHeight());
	}

}
