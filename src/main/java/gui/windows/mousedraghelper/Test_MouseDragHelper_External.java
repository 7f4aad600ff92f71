/*
 * Opens a test frame and attaches a MouseDragHelper to it from outside, printing each drag end the
 * helper reports; the helper's native hook is released in the window-closed handler that runs
 * after the frame is disposed.
 */
package gui.windows.mousedraghelper;

import com.github.kwhat.jnativehook.NativeHookException;

import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class Test_MouseDragHelper_External {

	static class TestFrame extends JFrame {
		private static final long serialVersionUID = -7239078731343703120L;

		public TestFrame() {
			setTitle("MouseDragHelper - External Test");
			setBounds(400, 300, 400, 300);
		}
	}

	public static void main(String[] args) throws NativeHookException {

		final TestFrame window = new TestFrame();
		// DISPOSE_ON_CLOSE makes closing the window fire windowClosed, which is where the hook
		// gets released.
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.setVisible(true);

		// The constructor registers the global native hook and can throw NativeHookException out
		// of main.
		final MouseDragHelper mdh = new MouseDragHelper(window, e -> handleWindowDragDone(e));

		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent pE) {
				mdh.close();
			}
		});
	}


	private static void handleWindowDragDone(ComponentEvent pE) {
		System.out.println("The window was just dragged and released: " + pE);
		
	}
}
