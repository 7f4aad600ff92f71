/*
 * Places added components left to right: the overridden add(Component) forwards into a horizontal
 * Box, which super.add made the panel's only direct child.
 */
package rowlayout;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JPanel;

class RowLayout extends JPanel {
    private static final long serialVersionUID = -8340922758791765738L;

    Box mBox;

    RowLayout() {
        mBox = Box.createHorizontalBox();
        super.add(mBox);
    }

    @Override
    public Component add(Component pComp) {
        return this.mBox.add(pComp);
    }
}
