/*
 * Opens a non-resizable 1200x1000 window whose content pane is this black panel, then starts a
 * Swing timer that repaints the panel every 20 ms. The panel is also its own key listener.
 * Pressing the right or left arrow key only prints a line to standard output. Painting currently
 * only clears the panel to its background colour.
 */
package stackoverflow;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class SpaceInvaders extends JPanel implements ActionListener,
		KeyListener {
	private final int xDir = 1;
	private final int yDir = 3;
	/**
	 * The timer is created with this panel as its listener, but it fires only after the
	 * constructor calls t.start().
	 */
	private final Timer t = new Timer(20, this);

	public static void main(String[] args) {
		new SpaceInvaders();
	}

	public SpaceInvaders() {
		this.setLayout(null);
		this.setBackground(Color.BLACK);
		this.addKeyListener(this);
		// Without focus the panel receives no key events, so the listener added above would never
		// be called.
		this.setFocusable(true);
		JFrame frame = new JFrame();
		frame.setContentPane(this);
		frame.setSize(1200, 1000);
		frame.setTitle("Space Invaders");
		frame.setResizable(false);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);

		t.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		// The superclass call fills the panel with the black background, which clears whatever the
		// previous repaint drew.
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		System.out.println("SpaceInvaders.keyPressed(" + e + ")");
		if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			System.out.println("RIGHT!");
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			System.out.println("LEFT!");
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

	}
}
