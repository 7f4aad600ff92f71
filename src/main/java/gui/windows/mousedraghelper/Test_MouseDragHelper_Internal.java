/*
 * Same drag test, but the frame creates and owns its MouseDragHelper, so disposing the frame also
 * unregisters the native hook.
 */
package gui.windows.mousedraghelper;

import com.github.kwhat.jnativehook.NativeHookException;

import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

public class Test_MouseDragHelper_Internal {


	static class TestFrame extends JFrame {
		private static final long serialVersionUID = 3161758860296277990L;
		
		private final MouseDragHelper mMouseDragHelper;
		
		public TestFrame() throws NativeHookException {
			// The helper gets this while the frame is still being built; its constructor only adds
			// listeners to the frame and registers the hook.
			mMouseDragHelper = new MouseDragHelper(this, e->dragDone(e));
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setTitle("MouseDragHelper - Internal Test");
			setBounds(400, 300, 400, 300);
		}
		
		@Override
		public void dispose() {
			// Unregisters the hook before the frame's own dispose runs.
			mMouseDragHelper.close();
			super.dispose();
		}
		
		private void dragDone(ComponentEvent pE) {
			System.out.println("MouseDragHelper.TestFrame.dragDone() " + pE);
		}
	}


	public static void main(String[] args) throws NativeHookException {
		
		final TestFrame window = new TestFrame();
		window.setVisible(true);

		
	}


	
}
