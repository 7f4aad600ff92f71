/*
 * Every LayoutManager2 callback logs itself first, and the sizing calls then share size(), so the
 * preferred size that preferredLayoutSize reports is exactly the row that layoutContainer places.
 * Minimum size delegates to preferred size, maximum is unbounded, and both alignments are centred.
 * The add and remove callbacks only log, because the children are read from the parent on every
 * call.
 */
package jc.lib.gui.layouts.tests;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Prints every call a layout manager gets, and lays the children out in one row, each at its preferred size kept
 * within its minimum and maximum.
 */
public class EventTestLayout implements LayoutManager2 {

	private static void log(final String pCall) {
		System.out.println("EventTestLayout." + pCall);
	}

	private static Dimension size(final Component pComponent) {
		final Dimension min = pComponent.getMinimumSize(), pref = pComponent.getPreferredSize(), max = pComponent.getMaximumSize();
		// When the bounds conflict the minimum wins: min 50, pref 80, max 30 gives max(50, min(80,
		// 30)) = 50.
		return new Dimension(Math.max(min.width, Math.min(pref.width, max.width)), Math.max(min.height, Math.min(pref.height, max.height)));
	}

	@Override public void addLayoutComponent(final String pName, final Component pComponent) {
		log("addLayoutComponent(" + pName + ", " + pComponent.getName() + ")");
	}
	@Override public void addLayoutComponent(final Component pComponent, final Object pConstraints) {
		log("addLayoutComponent(" + pComponent.getName() + ", " + pConstraints + ")");
	}
	@Override public void removeLayoutComponent(final Component pComponent) {
		log("removeLayoutComponent(" + pComponent.getName() + ")");
	}

	@Override public Dimension preferredLayoutSize(final Container pParent) {
		log("preferredLayoutSize()");
		final Insets in = pParent.getInsets();
		// Width starts from the horizontal insets and adds each child; height tracks the tallest
		// child, with the insets added after the loop.
		final Dimension ret = new Dimension(in.left + in.right, 0);
		for (final Component c : pParent.getComponents()) {
			final Dimension d = size(c);
			ret.width += d.width;
			ret.height = Math.max(ret.height, d.height);
		}
		ret.height += in.top + in.bottom;
		return ret;
	}
	@Override public Dimension minimumLayoutSize(final Container pParent) {
		log("minimumLayoutSize()");
		// Goes through preferredLayoutSize, so each minimum query logs two lines.
		return preferredLayoutSize(pParent);
	}
	@Override public Dimension maximumLayoutSize(final Container pTarget) {
		log("maximumLayoutSize()");
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override public void layoutContainer(final Container pParent) {
		log("layoutContainer(" + pParent.getWidth() + "x" + pParent.getHeight() + ")");
		final Insets in = pParent.getInsets();
		int x = in.left;
		for (final Component c : pParent.getComponents()) {
			final Dimension d = size(c);
			// Children stay at the top inset with their own height and are not wrapped, so a row
			// wider than the parent runs past its edge.
			c.setBounds(x, in.top, d.width, d.height);
			x += d.width;
		}
	}

	@Override public float getLayoutAlignmentX(final Container pTarget) {
		log("getLayoutAlignmentX()");
		return 0.5f;
	}
	@Override public float getLayoutAlignmentY(final Container pTarget) {
		log("getLayoutAlignmentY()");
		return 0.5f;
	}
	@Override public void invalidateLayout(final Container pTarget) {
		log("invalidateLayout()");
	}
}
