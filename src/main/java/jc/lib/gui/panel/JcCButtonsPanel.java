/*
 * Lays out the given components in one horizontal row, pushed to the right edge by leading glue,
 * with a strut of the gap width after each component and an optional titled border around the row.
 * setEnabled_all walks every child, including the glue and struts, and sets the listed components
 * to the opposite of the requested state, e.g. setEnabled_all(false, cancel) disables all children
 * but enables cancel.
 */
package jc.lib.gui.panel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jc.lib.lang.variable.JcUArray;

public class JcCButtonsPanel extends JPanel {

	private static final long	serialVersionUID				= -148964543190478922L;
	public static final int		DEFAULT_GAP_WIDTH		= 5;

	public JcCButtonsPanel(final String pTitleForBorder, final int pGapWidth, final JComponent...pComponents) {
		if (pTitleForBorder != null)
			this.setBorder(new TitledBorder(pTitleForBorder));
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.add(Box.createHorizontalGlue());
		for (final JComponent c: pComponents) {
			this.add(c);
			this.add(Box.createHorizontalStrut(pGapWidth));
		}
		// This extra strut follows the one after the last component, so that component sits twice
		// the gap, 10 pixels by default, from the right edge.
		this.add(Box.createHorizontalStrut(pGapWidth));

	}

	public JcCButtonsPanel(final String pTitleForBorder, final JComponent...pComponents) {
		this(pTitleForBorder, JcCButtonsPanel.DEFAULT_GAP_WIDTH, pComponents);
	}

	public void setEnabled_all(final boolean pEnabled, final JComponent... pOppositeComponents) {
		System.out.println("JcCButtonsPanel.setEnabled_all()");
		for (final Component c : this.getComponents())
			c.setEnabled(JcUArray._contains(pOppositeComponents, c) ? !pEnabled : pEnabled);
	}
}
