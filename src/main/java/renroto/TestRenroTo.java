package renroto;

import java.awt.AWTException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JFrame;

import jc.lib.io.resources.JcResource;

/**
 * Frame that logs every mouse event it receives. The constructor loads "i.jpg" next to this
 * class, registers the frame as its own mouse listener and shows it.
 */
public class TestRenroTo extends JFrame implements MouseListener {

	public static void main(String[] args) throws IOException, AWTException {
		new TestRenroTo();
	}

	public TestRenroTo() throws IOException, AWTException {
		// The resource is resolved relative to this class, and the object is not kept.
		new JcResource("i.jpg", getClass());
		addMouseListener(this);
		setSize(400, 300);
		setVisible(true);
	}

	/**
	 * The listener methods only print.
	 */
	@Override
	public void mouseClicked(MouseEvent pE) {
		System.out.println("MouseListener.mouseClicked()");

	}

	@Override
	public void mouseEntered(MouseEvent pE) {
		System.out.println("MouseListener.mouseEntered()");

	}

	@Override
	public void mouseExited(MouseEvent pE) {
		System.out.println("MouseListener.mouseExited()");

	}

	@Override
	public void mousePressed(MouseEvent pE) {
		System.out.println("MouseListener.mousePressed()");

	}

	@Override
	public void mouseReleased(MouseEvent pE) {
		System.out.println("MouseListener.mouseReleased()");

	}

}
