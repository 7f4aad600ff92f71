/*
 * Shows a frame holding one progress bar painted by IllusionProgressBarUI. A separate thread then
 * steps the bar's value from 0 to 100 and asks Jc to exit the program.
 */
package gui.progressbars;

import gui.progressbars.impl.IllusionProgressBarUI;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import jc.lib.Jc;
import jc.lib.gui.util.JcUGui;
import jc.lib.lang.thread.JcUThread;

public class TestProgressBar extends JFrame{

	private static final long serialVersionUID = 6800305496830207236L;

	public static void main(String[] args) {

		new TestProgressBar().setVisible(true);
	}

	private final JProgressBar pb1 = new JProgressBar(0, 100);
	private final IllusionProgressBarUI pb1UI = new IllusionProgressBarUI();

	static {
		// The static block runs when the class loads, before main builds the frame, so the look
		// and feel is set before any component exists.
		JcUGui.setSystemLookAndFeel();
	}

	public TestProgressBar() {

		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		pb1.setUI(pb1UI);
		add(pb1);

		pack();

		setBounds(400, 300, 300, 100);

		JcUThread.startDaemonThread(getClass(), () -> runAlg());
	}

	private void runAlg() {

		// 101 steps 50 ms apart fill the bar in about five seconds, and the last value, 100,
		// equals the bar's maximum.
		for (int i=0; i<=100; ++i) {
			pb1.setValue(i);

			JcUThread.sleep(50);
		}
		JcUThread.sleep(2000);

		Jc.exitLater(1000, true);
	}
}
