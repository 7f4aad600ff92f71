/*
 * Opens a frame whose content pane is a RowLayout holding five titled panels side by side, packed
 * to their preferred sizes.
 */
package rowlayout;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

class Test_RowLayout extends JFrame {
    private static final long serialVersionUID = -8340922758791765738L;

    public static void main(String[] args) {
        new Test_RowLayout();
    }

    public Test_RowLayout() {
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        Container cp = this.getContentPane();
        RowLayout rl = new RowLayout();
        // Panels are added through rl, so its overridden add places them in the horizontal Box.
        this.setContentPane(rl);

        JPanel tmp = null;
        for (int c = 0; c < 5; c++) {
            tmp = new JPanel();
            tmp.setBorder(new TitledBorder("Peter" + c));
            tmp.setMinimumSize(new Dimension(100, 100));
            tmp.setPreferredSize(new Dimension(100, 100));
            rl.add(tmp);
        }
        // Only the fifth panel gets a 20x20 minimum and maximum, while its preferred size stays
        // 100x100.
        tmp.setMinimumSize(new Dimension(20, 20));
        tmp.setMaximumSize(new Dimension(20, 20));

        this.pack();
        this.setVisible(true);
    }
}
