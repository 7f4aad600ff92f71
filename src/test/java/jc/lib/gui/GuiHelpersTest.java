/*
 * Checks the fluent adders of the default panel and the grouping of the buttons panel. Each
 * chained setter or adder returns the panel, so layout, title and three border regions can be set
 * in one expression. addTab_border fills the regions of a new tab panel and leaves a null region
 * empty. addTab on a flow panel adds a lone untitled component directly and wraps several
 * components in a new panel.
 */
package jc.lib.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jc.lib.gui.layouts.JcELayout;
import jc.lib.gui.panel.JcCButtonsPanel;
import jc.lib.gui.panel.JcCDefaultPanel;

class GuiHelpersTest {

	@Test void defaultPanelAddersPlaceComponentsInTheirBorderRegions() {
		final JLabel n = new JLabel("n"), c = new JLabel("c"), s = new JLabel("s");
		final JcCDefaultPanel p = new JcCDefaultPanel().setLayout_border().setBorder_title("T").addNorth(n).addCenter(c).addSouth(s);
		final BorderLayout bl = (BorderLayout) p.getLayout();
		assertSame(n, bl.getLayoutComponent(BorderLayout.NORTH));
		assertSame(c, bl.getLayoutComponent(BorderLayout.CENTER));
		assertSame(s, bl.getLayoutComponent(BorderLayout.SOUTH));

		final JLabel w = new JLabel("w"), e = new JLabel("e");
		// Only w and e are non-null, and the asserts below show that these two argument positions
		// mean WEST and EAST. A null argument leaves its region empty.
		final JPanel tab = (JPanel) p.addTab_border("Tab", null, w, null, e, null);
		final BorderLayout tl = (BorderLayout) tab.getLayout();
		assertSame(w, tl.getLayoutComponent(BorderLayout.WEST));
		assertSame(e, tl.getLayoutComponent(BorderLayout.EAST));
		assertNull(tl.getLayoutComponent(BorderLayout.CENTER));

		final JcCDefaultPanel flow = new JcCDefaultPanel().setLayout_flow();
		assertSame(w, flow.addTab(null, null, w), "a single untitled component goes straight in");
		assertSame(flow, w.getParent());
		final JPanel grouped = (JPanel) flow.addTab("G", JcELayout.JAVA_BORDER, new JLabel("a"), new JLabel("b"));
		assertEquals(2, grouped.getComponentCount());
		assertNull(grouped.getParent(), "a new panel is left to the caller to add");
	}

	@Test void buttonsPanelEnablesAllButTheOpposite() {
		final JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
		final JcCButtonsPanel bp = new JcCButtonsPanel("Buttons", ok, cancel);
		// Cancel is passed as the exception, so every other button gets false and cancel gets the
		// opposite value, true.
		bp.setEnabled_all(false, cancel);
		assertFalse(ok.isEnabled());
		assertTrue(cancel.isEnabled());
	}
}
