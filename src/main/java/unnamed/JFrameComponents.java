/*
 * Shows a frame whose panel holds one label, then prints the direct children of the frame and of
 * the panel.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class JFrameComponents {
	public static void main(String[] args) {
		JFrame f = new JFrame();
		JPanel  p = new JPanel();
		p.add(new JLabel("Hi!"));
		f.add(p);
		f.pack();
		f.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		f.setVisible(true);
		
		System.out.println("Frame:");
		// JFrame.add puts the panel into the content pane, so the direct child listed here is the
		// frame's root pane, not the panel.
		for (Component c : f.getComponents()) {
			System.out.println(c);
		}
		System.out.println();
		System.out.println("Panel:");
		for (Component c: p.getComponents()) {
			System.out.println(c);
		}
		System.out.println();
	}
}
