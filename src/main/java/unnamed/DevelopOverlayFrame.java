/*
 * Opens a maximized, undecorated utility frame that holds a gradient panel. main then animates a
 * 50-pixel cyan square that starts at the screen center and jitters every 100 ms. It draws
 * directly through getGraphics and clears the square's previous rectangle at each step. Each step
 * also prints a dot and writes the elapsed milliseconds in magenta on its own text row.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.JFrame;

import jc.lib.gui.colors.JcUColor;
import jc.lib.gui.util.JcUGui;
import jc.lib.lang.thread.JcUThread;

public class DevelopOverlayFrame extends JFrame {
	private static final long serialVersionUID = 933625611264026618L;

	public static void main(String[] args) {
		final DevelopOverlayFrame of = new DevelopOverlayFrame();

		final int SIZE = 50;
		final int MOVE = 3;

		final Dimension sd = JcUGui.getScreenDim();

		int oldX = sd.width / 2;
		int oldY = sd.height / 2;
		{
			int count = 0;
			long startMs = System.currentTimeMillis();
			JcUThread.sleep(500);
			while (true) {
				count++;
				System.out.print(".");
				if (count % 50 == 0) {
					System.out.println();
					count = 0;
				}

				// Math.random() * 6 - 3 lies in -3 to 3, and the cast truncates toward zero, so dx
				// ranges from -2 to 2: -2.7 becomes -2 and 2.9 becomes 2.
				int dx = (int) (Math.random() * 2 * MOVE - MOVE);
				int dy = (int) (Math.random() * 2 * MOVE - MOVE);
				int newX = oldX + dx;
				int newY = oldY + dy;

				Graphics g = of.getGraphics();
				// The old rectangle is erased before the new one is filled, so only one square
				// shows at a time.
				g.clearRect(oldX, oldY, SIZE, SIZE);
				g.setColor(Color.CYAN);
				g.fillRect(newX, newY, SIZE, SIZE);
				g.setColor(Color.MAGENTA);
				// The text row is 30 + 20 × count; count runs from 1 to 49 and is reset to 0 on
				// the 50th step, so rows reach y = 1010 and then start again at 30.
				g.drawString(String.valueOf(System.currentTimeMillis() - startMs), 200, 30 + 20 * count);
				// The Graphics from getGraphics is disposed on every step, since a new one is
				// fetched on the next pass.
				g.dispose();

				oldX = newX;
				oldY = newY;
				JcUThread.sleep(100);
			}
		}

	}

	private final DevelopOverlayPanel gPanPaint;

	public DevelopOverlayFrame() {
		gPanPaint = new DevelopOverlayPanel();

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JcUGui.activate_CloseOnEscape(this);
		this.setTitle("Develop Overlay Frame");
		this.setUndecorated(true);
		this.setType(Window.Type.UTILITY);
		this.setBackground(JcUColor.TRANSPARENT);
		this.setLayout(new BorderLayout());
		this.add(gPanPaint, BorderLayout.CENTER);
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		this.setVisible(true);
	}

	public DevelopOverlayPanel getPaintPanel() {
		return gPanPaint;
	}
}
