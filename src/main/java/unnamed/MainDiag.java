package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * A frame that disposes itself on close, logs its visibility changes and its disposal, and shows a
 * ChildDiag on a double click.
 */
class MainDiag extends JFrame {
	
	private static final long serialVersionUID = -3928052710349475035L;
	
	MainDiag() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		System.out.println("DCO:" + getDefaultCloseOperation());
		// DISPOSE_ON_CLOSE is 2, so both lines print 2.
		System.out.println(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Main");
		setBounds(100, 100, 300, 300);
		addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent pEvent) { }
			@Override
			public void mousePressed(MouseEvent pEvent) { }
			@Override
			public void mouseExited(MouseEvent pEvent) { }
			@Override
			public void mouseEntered(MouseEvent pEvent) { }
			@Override
			public void mouseClicked(MouseEvent pEvent) {
				// A click count of two or more covers double clicks and faster runs of clicks;
				// single clicks do nothing.
				if (pEvent.getClickCount() >= 2) {
					ChildDiag child = new ChildDiag();
					System.out.println("child .loaded");
					child.setVisible(true);
					child.dispose();
				}
			}
		});
		
	}

	@Override
	public void dispose() {
		System.out.print("Main disposing... ");
		// The super call sits between the two prints, so "OK" appears only if disposal returns
		// without throwing.
		super.dispose();
		System.out.println("OK");
	}
	
	@Override
	public void setVisible(boolean pB) {
		System.out.println("Main SV: " + pB);
		super.setVisible(pB);
	}
}
