/*
 * Opens a frame whose content is laid out by EventTestLayout and holds five titled panels of
 * 100x100.
 */
package rowlayout;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import jc.lib.gui.layouts.tests.EventTestLayout;

class Test_Events extends JFrame {
    private static final long serialVersionUID = -8340922758791765738L;

    public static void main(String[] args) {
        new Test_Events();
    }

    public Test_Events() {
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // JFrame forwards setLayout and add to its content pane, so the panels added below are
        // managed by this layout.
        this.setLayout(new EventTestLayout());

        JPanel tmp = null;
        for (int c = 0; c < 5; c++) {
            tmp = new JPanel();
            tmp.setBorder(new TitledBorder("Peter" + c));
            tmp.setMinimumSize(new Dimension(100, 100));
            tmp.setPreferredSize(new Dimension(100, 100));
            this.add(tmp);
        }
        // tmp still holds the fifth panel, which ends with a 20x20 minimum and maximum but a
        // 100x100 preferred size.
        tmp.setMinimumSize(new Dimension(20, 20));
        tmp.setMaximumSize(new Dimension(20, 20));

        this.setVisible(true);
    }
}
