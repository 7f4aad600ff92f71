/*
 * A modal test dialog that logs each visibility change and each dispose to standard output, so a
 * run shows the order of these calls.
 */
package unnamed;

import javax.swing.JDialog;

/**
 * Modal, so setVisible(true) blocks until the dialog is closed.
 */
class ChildDiag extends JDialog {

	private static final long serialVersionUID = 4262512869087209155L;

	ChildDiag() {
		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Child");
		setBounds(150, 150, 200, 200);
	}

	@Override
	public void dispose() {
		// The two prints bracket super.dispose(), so a line without "OK" shows that disposing did
		// not return.
		System.out.print("Child disposing... ");
		super.dispose();
		System.out.println("OK");
	}

	@Override
	public void setVisible(boolean pB) {
		System.out.println("Child SV: " + pB);
		super.setVisible(pB);
	}
}
