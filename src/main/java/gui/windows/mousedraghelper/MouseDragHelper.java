package gui.windows.mousedraghelper;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.mouse.NativeMouseEvent;
import com.github.kwhat.jnativehook.mouse.NativeMouseListener;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/**
 * Turns the stream of window moves during a drag into a single callback, fired when the global
 * mouse button is released after at least one move.
 */
public class MouseDragHelper implements AutoCloseable {

	private final Consumer<ComponentEvent> mLambda;
	ComponentEvent mLastDragEvent;
	
	public MouseDragHelper( Component pWindow, final Consumer<ComponentEvent> pLambda) throws NativeHookException {
		this.mLambda = pLambda;
		
		GlobalScreen.addNativeMouseListener(new NativeMouseListener() {
			
			@Override
			public void nativeMousePressed(NativeMouseEvent pNativeMouseEvent) {
				// event starting a new drag for sure. delete old one
				mLastDragEvent = null;
			}
			
			@Override
			public void nativeMouseReleased(NativeMouseEvent pNativeMouseEvent) {
				// event finishing a drag for sure.
				checkRaiseEvent();
			}
		});

		pWindow.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent pE) {
				// event that will most likely be the final move
				mLastDragEvent = pE;
			}
		});
		
		// The hook starts only after both listeners are attached.
		GlobalScreen.registerNativeHook();
	}

	protected void checkRaiseEvent() {
		// additional check for click without a residual move event
		ComponentEvent lde = mLastDragEvent;
		// Null when no move followed the last press, e.g. a plain click, so nothing is raised.
		if (lde != null) {
			// The local copy keeps this event even if a later press clears the field; the callback
			// runs on the Swing event thread.
			SwingUtilities.invokeLater(() -> mLambda.accept(lde));
		}
	}
	
	@Override
	public void close() {
		try {
			GlobalScreen.unregisterNativeHook();
		} catch (NativeHookException e) {
			e.printStackTrace();
		}
	}
	
}
