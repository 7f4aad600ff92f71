package gui.progressbars.impl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint.CycleMethod;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Fills the done part of a progress bar with the ripple gradient that TestFill prototypes: a bright band on a dark
 * ground, repeated, and moving backwards a little with each paint, which makes the progress feel faster.
 */
public class IllusionProgressBarUI extends BasicProgressBarUI {

	/**
	 * Length in pixels of one light-and-dark period of the repeated gradient; the drift in
	 * paintDeterminate wraps after this many steps.
	 */
	private static final int	RIPPLE_WIDTH	= 40;
	/**
	 * Half the vertical rise of the gradient axis: it climbs 4 pixels over 40, so the bands lean a
	 * little instead of standing upright.
	 */
	private static final int	DELTA_Y			= 2;

	private final Color	mDarkColor	= Color.GREEN.darker();
	private final Color	mLightColor	= Color.GREEN;

	@Override
	protected void paintDeterminate(final Graphics pG, final JComponent pC) {
		final Insets b = this.progressBar.getInsets();
		// Inner size, inside the bar's border insets.
		final int width = this.progressBar.getWidth() - b.left - b.right;
		final int height = this.progressBar.getHeight() - b.top - b.bottom;
		final int done = getAmountFull(b, width, height);

		// The ripple drifts one pixel every 20 ms, against the direction of progress.
		final float shift = b.left - (System.currentTimeMillis() / 20) % RIPPLE_WIDTH;
		// Fractions must rise and match the colors one to one: dark up to 0.4, light at 0.5, dark
		// again from 0.6.
		final float[] dist = new float[] { 0.0f, 0.4f, 0.5f, 0.6f, 1.0f };
		final Color[] colors = new Color[] { this.mDarkColor, this.mDarkColor, this.mLightColor, this.mDarkColor, this.mDarkColor };
		final Graphics2D g2 = (Graphics2D) pG;
		// At 1000 ms, 1000 / 20 = 50 and 50 % 40 = 10, so the axis starts at b.left - 10; REPEAT
		// tiles it over the whole fill.
		g2.setPaint(new LinearGradientPaint(shift, height / 2f - DELTA_Y, shift + RIPPLE_WIDTH, height / 2f + DELTA_Y, dist, colors, CycleMethod.REPEAT));
		g2.fillRect(b.left, b.top, done, height);

		// Painted after the fill so the text lies on top of the ripple.
		if (this.progressBar.isStringPainted()) paintString(pG, b.left, b.top, width, height, done, b);
	}
}
