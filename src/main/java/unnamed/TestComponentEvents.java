/*
 * Opens a JFrame holding one JPanel and prints a line for every shown, resized, moved and hidden
 * event that either component receives, so the events of frame and panel can be compared while the
 * window is moved, resized or shown.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestComponentEvents extends JFrame {

	private static final long serialVersionUID = -7357623661117054987L;

	/**
	 * Added to the frame's content pane, which uses BorderLayout, this panel sits in the center
	 * and takes the pane's size, so resizing the frame also resizes it and reports
	 * componentResized here.
	 */
	private static class Pan extends JPanel {

		private static final long serialVersionUID = -6038693879127620491L;

		public Pan() {
			// Attached in the constructor, before the panel is added to the frame, so the events
			// of the first layout are caught as well.
			this.addComponentListener(new ComponentListener() {
				
				@Override
				public void componentShown(ComponentEvent pE) {
					System.out.println("TestComponentEvents.Pan.Pan().new ComponentListener() {...}.componentShown()");
					
				}
				
				@Override
				public void componentResized(ComponentEvent pE) {
					System.out.println("TestComponentEvents.Pan.Pan().new ComponentListener() {...}.componentResized()");
					
				}
				
				@Override
				public void componentMoved(ComponentEvent pE) {
					System.out.println("TestComponentEvents.Pan.Pan().new ComponentListener() {...}.componentMoved()");
					
				}
				
				@Override
				public void componentHidden(ComponentEvent pE) {
					System.out.println("TestComponentEvents.Pan.Pan().new ComponentListener() {...}.componentHidden()");
					
				}
			});
		}

	}

	public static void main(String[] args) {
		// No size is set before showing, so the frame opens at the size its layout gives it, and
		// resizing it by hand drives the resized events of both listeners.
		new TestComponentEvents().setVisible(true);
	}

	public TestComponentEvents() {
		// Registered before the panel is added and before setVisible, so the frame's own first
		// shown and resized events are printed too.
		this.addComponentListener(new ComponentListener() {
			
			@Override
			public void componentShown(ComponentEvent pE) {
				System.out.println("TestComponentEvents.TestComponentEvents().new ComponentListener() {...}.componentShown()");
				
			}
			
			@Override
			public void componentResized(ComponentEvent pE) {
				System.out.println("TestComponentEvents.TestComponentEvents().new ComponentListener() {...}.componentResized()");
				
			}
			
			@Override
			public void componentMoved(ComponentEvent pE) {
				System.out.println("TestComponentEvents.TestComponentEvents().new ComponentListener() {...}.componentMoved()");
				
			}
			
			@Override
			public void componentHidden(ComponentEvent pE) {
				System.out.println("TestComponentEvents.TestComponentEvents().new ComponentListener() {...}.componentHidden()");
				
			}
		});

		this.add(new Pan());
	}

}
