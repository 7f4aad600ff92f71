/*
 * Swing window that moves a Location2 with the arrow keys and shows its position in the top label.
 * Key events come from a listener on the centre button, so they arrive only while that button has
 * keyboard focus; clicking it just changes both texts. Escape disposes the window.
 */
package stackoverflow.notmoving;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * An EXAMPLE on how to implement a GUI.
 */
public class LocationWindow extends JFrame {

	private static final long serialVersionUID = -6515573336353025277L;
	private final JLabel cLabPosition = new JLabel("Position: ");
	private final JButton cBtnControl = new JButton("Focus this for controls...");
	private final Location2 myLocation = new Location2();

	public LocationWindow() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new BorderLayout());
		setTitle("Simple GUI");
		add(cLabPosition, BorderLayout.NORTH);
		cBtnControl.addActionListener(e -> buttonPressed(e));
		// The adapter's own keyPressed shadows the outer one, so LocationWindow.this is needed to
		// forward rather than recurse.
		cBtnControl.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent pE){
				LocationWindow.this.keyPressed(pE);
			}
		});
		add(cBtnControl,BorderLayout.CENTER);
		pack();
	}
	
	/**
	 * Short for "cBtnControl has been clicked"
	 * 
	 * @param pE the action event of the click
	 */
	private void buttonPressed(ActionEvent pE) {
		cLabPosition.setText("You have taken control!");
		cBtnControl.setText("Controlling...");
	}
	
	protected void keyPressed(KeyEvent pE) {
		System.out.println("LocationWindow.keyPressed("+pE+")");
		switch(pE.getKeyCode()){
			case KeyEvent.VK_UP : {
				myLocation.up();
				break;
			}
			case KeyEvent.VK_DOWN : {
				myLocation.down();
				break;
			}
			case KeyEvent.VK_LEFT : {
				myLocation.left();
				break;
			}
			case KeyEvent.VK_RIGHT : {
				myLocation.right();
				break;
			}
			case KeyEvent.VK_ESCAPE : {
				dispose();
				break;
			}
			default : {
				//NO-OP
			}
		}
		// Runs after every key, including unhandled ones and Escape, so the label shows
		// Location2's toString, e.g. Position: (1,-1) after right then up.
		cLabPosition.setText("Position: " + myLocation);
	}

	public static void main(String[] args) {
		LocationWindow l = new LocationWindow();
		l.setVisible(true);
	}

}
