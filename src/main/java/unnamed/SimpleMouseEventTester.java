/*
 * Opens a 1500×200 window that logs events at several stages of AWT dispatch: the general
 * processEvent, the specific process methods for mouse, motion, wheel, key and input-method
 * events, and the callbacks of a mouse listener. Each log line carries the current time in
 * milliseconds. It is printed to standard output and also set as the window title, so the latest
 * event shows in the frame.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class SimpleMouseEventTester extends JFrame{
	private static final long	serialVersionUID	= -1626331677114919405L;

	public static void main(String[] args) {
		new SimpleMouseEventTester().setVisible(true);
	}
	
	public SimpleMouseEventTester() {
		super();
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Mouse Events");
		this.setSize(1500, 200);
		
		// Adding this listener enables mouse events for the frame. For one press, the log shows
		// processEvent, then processMouseEvent, then this listener's line, because the listener is
		// called from inside super.processMouseEvent.
		this.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseReleased(MouseEvent pE) {
				log("SimpleMouseEventTester.SimpleMouseEventTester().new MouseListener() {...}.mouseReleased("+pE+")");
			}
			
			@Override
			public void mousePressed(MouseEvent pE) {
				log("SimpleMouseEventTester.SimpleMouseEventTester().new MouseListener() {...}.mousePressed("+pE+")");			
			}
			
			@Override
			public void mouseExited(MouseEvent pE) {
				log("SimpleMouseEventTester.SimpleMouseEventTester().new MouseListener() {...}.mouseExited("+pE+")");
			}
			
			@Override
			public void mouseEntered(MouseEvent pE) {
				log("SimpleMouseEventTester.SimpleMouseEventTester().new MouseListener() {...}.mouseEntered("+pE+")");
			}
			
			@Override
			public void mouseClicked(MouseEvent pE) {
				log("SimpleMouseEventTester.SimpleMouseEventTester().new MouseListener() {...}.mouseClicked("+pE+")");
			}
		});
	}
	
	@Override
	protected void processMouseEvent(MouseEvent pE) {
		log("SimpleMouseEventTester.processMouseEvent("+pE+")");
		// Passing the event to the superclass keeps normal dispatch; without this call, the
		// listener methods above would never run.
		super.processMouseEvent(pE);
	}
	
	@Override
	protected void processEvent(AWTEvent pE) {
		log("SimpleMouseEventTester.processEvent("+pE+")");
		// The superclass routes the event on to the matching process method, which is why each
		// event appears in the log at more than one stage.
		super.processEvent(pE);
	}
	
	@Override
	protected void processInputMethodEvent(InputMethodEvent pE) {
		log("SimpleMouseEventTester.processInputMethodEvent("+pE+")");
		super.processInputMethodEvent(pE);
	}
	
	@Override
	protected void processKeyEvent(KeyEvent pE) {
		log("SimpleMouseEventTester.processKeyEvent("+pE+")");
		super.processKeyEvent(pE);
	}
	
	@Override
	protected void processMouseMotionEvent(MouseEvent pE) {
		log("SimpleMouseEventTester.processMouseMotionEvent("+pE+")");
		super.processMouseMotionEvent(pE);
	}
	
	@Override
	protected void processMouseWheelEvent(MouseWheelEvent pE) {
		log("SimpleMouseEventTester.processMouseWheelEvent("+pE+")");
		super.processMouseWheelEvent(pE);
	}
	
	
	/**
	 * Setting the title on every event keeps the latest entry visible without a console.
	 */
	public void log(final String pMessage) {
		final String msg = System.currentTimeMillis()+"\t"+pMessage;
		System.out.println(msg);
		setTitle(msg);
	}
	
	
}
