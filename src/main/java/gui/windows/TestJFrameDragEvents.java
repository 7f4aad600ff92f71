/*
 * Classifies the pointer as inside the frame's content, on the frame but outside the content, or
 * outside the window. When the frame moves while the pointer is on the frame, it registers a
 * JNativeHook listener that records the global mouse-button state. The enter/exit listener and
 * getMouseLocation share mMouseIsInsideInnerPart.
 */
package gui.windows;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.mouse.NativeMouseEvent;
import com.github.kwhat.jnativehook.mouse.NativeMouseListener;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

public class TestJFrameDragEvents extends JFrame {

	private static final long serialVersionUID = 8704756167267255940L;

	public static void main(String[] args) {

		new TestJFrameDragEvents().setVisible(true);
	}

	enum MouseLocation {
		OUTSIDE, ON_FRAME, INSIDE
	}

	/**
	 * The frame's mouseEntered and mouseExited handlers set this flag, and both run on the event
	 * dispatch thread.
	 */
	private boolean mMouseIsInsideInnerPart;

	public TestJFrameDragEvents() {

		addComponentListener(new ComponentAdapter() {
			public void componentMoved(ComponentEvent pE) {

				checkMouseDrag(pE);
			}
		});

		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent pE) {

				mMouseIsInsideInnerPart = true;
			}

			public void mouseExited(MouseEvent pE) {

				mMouseIsInsideInnerPart = false;
			}
		});

		setBounds(400, 300, 400, 300);
	}

	protected boolean mGlobalMousePressed;
	/**
	 * Called for every componentMoved event. A move made while the pointer is INSIDE or OUTSIDE
	 * returns without registering anything.
	 */
	protected void checkMouseDrag(ComponentEvent pE) {

		MouseLocation mouseLocation = getMouseLocation();

		if (mouseLocation != MouseLocation.ON_FRAME)
			return;

		GlobalScreen.addNativeMouseListener(new NativeMouseListener() {

			@Override	public void nativeMousePressed(NativeMouseEvent pNativeMouseEvent) {
				mGlobalMousePressed = true;
			}

			@Override	public void nativeMouseReleased(NativeMouseEvent pNativeMouseEvent) {
				mGlobalMousePressed = false;
			}
		});
	}

	private MouseLocation getMouseLocation() {

		if (mMouseIsInsideInnerPart)
			return MouseLocation.INSIDE;

		Rectangle myBounds = getBounds();

		// getBounds of a top-level window is in screen coordinates, the same as the global pointer
		// location, so the two can be compared directly.
		Point globalMousePos = MouseInfo.getPointerInfo().getLocation();

		boolean isMouseInBounds = myBounds.contains(globalMousePos);

		return isMouseInBounds ? MouseLocation.ON_FRAME : MouseLocation.OUTSIDE;
	}
}
