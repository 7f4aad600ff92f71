/*
 * Stacks added components top to bottom: the overridden add(Component) forwards into a vertical
 * Box, which super.add made the panel's only direct child.
 */
package rowlayout;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JPanel;

class ColumnLayout extends JPanel {
    private static final long serialVersionUID = -8340922758791765738L;

    final Box mBox;

    ColumnLayout() {
        mBox = Box.createVerticalBox();
        super.add(mBox);
    }

    @Override
    public Component add(Component pComp) {
        return this.mBox.add(pComp);
    }
}
