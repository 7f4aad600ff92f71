/*
 * Wires logging listeners onto a JFrame and several of its panes, so the console shows which
 * component receives which mouse and component events. Each handler prints a fixed string, and a
 * trailing number in that string tells the panes apart. The window, focus and state handlers are
 * empty. A Toolkit-wide AWT event listener also prints every dispatched event, and a background
 * thread prints the pointer position once a second.
 */
package gui.windows;

import java.awt.AWTEvent;
import java.awt.MouseInfo;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import javax.swing.JFrame;

import jc.lib.Jc;
import jc.lib.lang.thread.JcUThread;

public class TestJFrameEvents extends JFrame{

	/**
	 * This has the same value as the one in TestJFrameDragEvents, but the serial form is checked
	 * per class, so the match affects neither class.
	 */
	private static final long serialVersionUID = 8704756167267255940L;

	public static void main(String[] args) {

		new TestJFrameEvents().setVisible(true);
	}

	public TestJFrameEvents() {

		// These handlers are empty, so window events reach the console only through the
		// Toolkit-wide listener registered below, whose mask covers them.
		addWindowListener(new WindowListener() {

			public void windowOpened(WindowEvent pE) {}
			public void windowIconified(WindowEvent pE) {}
			public void windowDeiconified(WindowEvent pE) {}
			public void windowDeactivated(WindowEvent pE) {}
			public void windowClosing(WindowEvent pE) {}
			public void windowClosed(WindowEvent pE) {}
			public void windowActivated(WindowEvent pE) {}
		});

		// Focus gain and loss are likewise printed only by the Toolkit-wide listener.
		addWindowFocusListener(new WindowFocusListener() {

			public void windowLostFocus(WindowEvent pE) {}
			public void windowGainedFocus(WindowEvent pE) {}
		});

		// Iconify and maximise state changes stay silent here as well.
		addWindowStateListener(new WindowStateListener() {

			public void windowStateChanged(WindowEvent pE) {}
		});

		addComponentListener(new ComponentListener() {

			public void componentShown(ComponentEvent pE) {}
			// Each notification prints one line, so dragging a border shows how many resize events
			// the platform delivers.
			public void componentResized(ComponentEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new ComponentListener() {...}.componentResized()");
			}

			// Prints one line for each move of the frame, for example while the window is dragged.
			public void componentMoved(ComponentEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new ComponentListener() {...}.componentMoved()");
			}
			public void componentHidden(ComponentEvent pE) {}
		});

		// This listener is on the frame itself. Swing routes a mouse event to the deepest
		// component under the pointer that has mouse listeners, and the panes below also listen.
		// So these lines appear only for events over parts of the frame that no listening pane
		// covers.
		addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased()");
			}

			public void mousePressed(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed()");
			}

			public void mouseExited(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited()");
			}

			public void mouseEntered(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered()");
			}

			public void mouseClicked(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked()");
			}
		});

		// Content pane, suffix 2: as the deepest listening component over the client area, it gets
		// most clicks made inside the window.
		getContentPane().addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(2)");
			}

			public void mousePressed(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(2)");
			}

			public void mouseExited(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(2)");
			}

			public void mouseEntered(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(2)");
			}

			public void mouseClicked(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(2)");
			}
		});

		// Registered only when Jc.getTrue() returns false; its handlers carry suffix 3.
		if (!Jc.getTrue())
			getFocusCycleRootAncestor().addMouseListener(new MouseListener() {

				public void mouseReleased(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(3)");
				}

				public void mousePressed(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(3)");
				}

				public void mouseExited(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(3)");
				}

				public void mouseEntered(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(3)");
				}

				public void mouseClicked(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(3)");
				}
			});

		// Glass pane, suffix 4: a JFrame's glass pane starts invisible, and invisible components
		// get no mouse events, so this prints nothing unless the glass pane is made visible.
		getGlassPane().addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(4)");
			}

			public void mousePressed(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(4)");
			}

			public void mouseExited(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(4)");
			}

			public void mouseEntered(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(4)");
			}

			public void mouseClicked(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(4)");
			}
		});

		// Layered pane, suffix 5: it lies between the root pane and the content pane, so it only
		// hears events where the content pane does not cover it.
		getLayeredPane().addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(5)");
			}

			public void mousePressed(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(5)");
			}

			public void mouseExited(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(5)");
			}

			public void mouseEntered(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(5)");
			}

			public void mouseClicked(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(5)");
			}
		});

		// Also guarded by Jc.getTrue(). It prints the same suffix 5 as the layered-pane listener,
		// so their lines look identical in the output.
		if (!Jc.getTrue())
			getOwner().addMouseListener(new MouseListener() {

				public void mouseReleased(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(5)");
				}

				public void mousePressed(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(5)");
				}

				public void mouseExited(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(5)");
				}

				public void mouseEntered(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(5)");
				}

				public void mouseClicked(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(5)");
				}
			});

		// Same guard and same suffix 5, here for the frame's parent container.
		if (!Jc.getTrue())
			getParent().addMouseListener(new MouseListener() {

				public void mouseReleased(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(5)");
				}

				public void mousePressed(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(5)");
				}

				public void mouseExited(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(5)");
				}

				public void mouseEntered(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(5)");
				}

				public void mouseClicked(MouseEvent pE) {

					System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(5)");
				}
			});

		// Root pane listener, again suffix 5; the root pane fills the frame's client area beneath
		// the layered pane.
		getRootPane().addMouseListener(new MouseListener() {

			public void mouseReleased(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseReleased(5)");
			}

			public void mousePressed(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mousePressed(5)");
			}

			public void mouseExited(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseExited(5)");
			}

			public void mouseEntered(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseEntered(5)");
			}

			public void mouseClicked(MouseEvent pE) {

				System.out.println("TestJFrameEvents.TestJFrameEvents().new MouseListener() {...}.mouseClicked(5)");
			}
		});

		// all bits set: listen to every AWT event type
		final long allAwtEventMasks = ~0L;
		// The listener is registered on the Toolkit, so it receives events dispatched to every
		// component and window in the application, not only this frame.
		Toolkit.getDefaultToolkit().addAWTEventListener((AWTEvent pE) -> awtEventDispatched(pE), allAwtEventMasks);

		MouseInfo.getPointerInfo();

		// Polls the global pointer position every second, independent of any event, so positions
		// over other windows or the desktop are printed too.
		JcUThread.startDaemonThread(getClass(), () -> {
			// The loop never breaks; it runs for as long as its thread lives.
			while (true) {
				JcUThread.sleep(1000);
				System.out.println("MPI: "+ MouseInfo.getPointerInfo().getLocation());
			}
		});

		// With dynamic layout off, containers are not re-validated continuously during an
		// interactive resize and are laid out once the resize is complete; this is a Toolkit-wide
		// setting.
		Toolkit.getDefaultToolkit().setDynamicLayout(false);

		setBounds(400, 300, 400, 300);
	}

	/**
	 * Prints the event's toString, which gives the event class, its parameter string and its
	 * source, so each line identifies which component got which event.
	 */
	private void awtEventDispatched(AWTEvent pE) {

		System.out.println("TestJFrameEvents.awtEventDispatched() "+ pE);
	}
}
