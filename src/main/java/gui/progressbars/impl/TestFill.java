/*
 * Renders a 500x500 image filled with a linear gradient that is dark except for one light band
 * through the centre. The frame paints that image, scaled, over its whole area on every repaint.
 */
package gui.progressbars.impl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class TestFill extends JFrame {

	private static final long serialVersionUID = -7671635638503473480L;

	public static void main(String[] args) {

		new TestFill().setVisible(true);
	}

	private static BufferedImage createRippleImage(Color pDarkColor, Color pLightColor) {

		final int width		= 500;
		final int height	= 500;
		final float deltaW	= 0.1f;
		final float angle	= 0.03f;
		final int deltaY	= 15;

		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

		Graphics2D g2 = image.createGraphics();

		// The gradient runs from (0, 235) to (500, 265), so its colour bands lie across that
		// nearly horizontal line and show as a slightly tilted vertical band.
		Point2D start = new Point2D.Float(0, height/2f-deltaY);
		Point2D end = new Point2D.Float(width, height/2f+deltaY);

		// The stops at 0.4 and 0.6 keep both ends dark, and the light colour peaks at 0.5, which
		// is the image centre (250, 250).
		float[] dist = new float[] { 0.0f, 0.4f, 0.5f, 0.6f, 1.0f };

		Color[] colors = new Color[] { pDarkColor, pDarkColor, pLightColor, pDarkColor, pDarkColor };

		LinearGradientPaint p = new LinearGradientPaint(start, end, dist, colors);

		g2.setPaint(p);

		g2.fillRect(0, 0, width, height);

		return image;
	}

	private final BufferedImage barImage = createRippleImage(Color.GREEN.darker(), Color.GREEN);

	public TestFill() {
		setBounds(400, 300, 400, 300);
	}

	@Override
	public void paint(Graphics pG) {

		super.paint(pG);

		// This is drawn after super.paint, so the image covers whatever the frame painted and is
		// stretched to getWidth() x getHeight().
		pG.drawImage(barImage, 0,0, getWidth(), getHeight(), null);
	}
}
