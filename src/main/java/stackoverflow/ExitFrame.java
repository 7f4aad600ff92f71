package stackoverflow;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class shows how to avoid the closing of the whole application when closing a dialog.
 */
public class ExitFrame {

  public static void main(String[] args) {

    // Each call replaces the previous setting; only EXIT_ON_CLOSE stays in effect.
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    f.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // this exits the whole application
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    
    JDialog d = new JDialog(f);
    // this kills ONLY the dialog. So normally EXIT_ON_CLOSE is not necessary
    d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    d.setModal(true);
    
    // The dialog is modal, so this call blocks until the dialog is closed.
    d.setVisible(true);

  }

}
