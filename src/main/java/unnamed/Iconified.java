/*
 * Shows a 200x200 dialog, then a helper thread prints two messages one second apart and hides the
 * dialog; only that last call changes the dialog's state.
 */
package unnamed;

import javax.swing.JDialog;

public class Iconified extends JDialog {
	private static final long serialVersionUID = 6711018468664345132L;

	public Iconified() {
		this.setSize(200, 200);
		this.setVisible(true);
		new Thread(new Runnable() {
			public void run() {
				try { Thread.sleep(1000); } catch (InterruptedException e) {}
				System.out.println("iconified");
				try { Thread.sleep(1000); } catch (InterruptedException e) {}
				System.out.println("vis false");
				setVisible(false);
			}
		}).start();
	}

	public static void main(String[] args) {
		new Iconified();
	}

}
