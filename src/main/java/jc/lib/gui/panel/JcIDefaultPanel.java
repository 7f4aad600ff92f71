/*
 * Gives an implementing panel fluent Swing helpers as default methods: layout and border setters
 * and region adders that return the result of JcIDefaultContainer._this as T so calls can be
 * chained, factories for boxes, glue and struts that add the new part to this only when asked, and
 * builders that wrap components in a new JcCDefaultPanel. setLayout, setBorder and add come from
 * the implementing object, and the box layouts also need it to be a Container.
 */
package jc.lib.gui.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import jc.lib.gui.layouts.JcELayout;

public interface JcIDefaultPanel<T> extends JcIDefaultContainer {

	default T setLayout_border() {
		this.setLayout(new BorderLayout());
		// The result of JcIDefaultContainer._this(this) is returned as T so the next setter or
		// adder can be chained on it.
		return JcIDefaultContainer._this(this);
	}

	default T setLayout_xbox() {
		// BoxLayout needs the container it lays out, so an implementor that is not a Container
		// makes this cast throw ClassCastException.
		this.setLayout(new BoxLayout((Container) this, BoxLayout.X_AXIS));
		return JcIDefaultContainer._this(this);
	}

	default T setLayout_ybox() {
		this.setLayout(new BoxLayout((Container) this, BoxLayout.Y_AXIS));
		return JcIDefaultContainer._this(this);
	}

	default T setLayout_grid() {
		this.setLayout(new GridBagLayout());
		return JcIDefaultContainer._this(this);
	}

	default T setLayout_null() {
		this.setLayout(null);
		return JcIDefaultContainer._this(this);
	}

	default T setLayout_flow() {
		this.setLayout(new FlowLayout());
		return JcIDefaultContainer._this(this);
	}

	default T setBorder_title(final String pTitle) {
		this.setBorder(new TitledBorder(pTitle));
		return JcIDefaultContainer._this(this);
	}

	default T setBorder_line(final Color pColor) {
		this.setBorder(new LineBorder(pColor));
		return JcIDefaultContainer._this(this);
	}

	default T setBorder_empty(final int pSize) {
		this.setBorder(new EmptyBorder(pSize, pSize, pSize, pSize));
		return JcIDefaultContainer._this(this);
	}

	default T setBorder_empty() {
		// Gives 6 pixels of empty padding on each of the four sides.
		return setBorder_empty(6);
	}

	// =============================================================Adders======================================================================================================================================

	default T add_(final Component pComponent) {
		this.add(pComponent);
		return JcIDefaultContainer._this(this);
	}

	default T addEast(final Component pComponent) {
		// The region constraint is only honored by a BorderLayout, so set one first, for example
		// with setLayout_border.
		this.add(pComponent, BorderLayout.EAST);
		return JcIDefaultContainer._this(this);
	}

	default T addNorth(final Component pComponent) {
		this.add(pComponent, BorderLayout.NORTH);
		return JcIDefaultContainer._this(this);
	}

	default T addWest(final Component pComponent) {
		this.add(pComponent, BorderLayout.WEST);
		return JcIDefaultContainer._this(this);
	}

	default T addSouth(final Component pComponent) {
		this.add(pComponent, BorderLayout.SOUTH);
		return JcIDefaultContainer._this(this);
	}

	default T addCenter(final Component pComponent) {
		this.add(pComponent, BorderLayout.CENTER);
		return JcIDefaultContainer._this(this);
	}


	// =============================================================Convenience Constructors======================================================================================================================================

	default Box chb(final boolean pAdd) {
		// With pAdd false, as in the no-argument form, the box is only created and returned, and
		// the caller decides where to place it.
		final Box c = Box.createHorizontalBox();
		if (pAdd)
			this.add(c);
		return c;
	}

	default Box chb() {
		return chb(false);
	}

	default Box cvb(final boolean pAdd) {
		final Box c = Box.createVerticalBox();
		if (pAdd)
			this.add(c);
		return c;
	}

	default Box cvb() {
		return cvb(false);
	}

	default Component chg(final boolean pAdd) {
		final Component c = Box.createHorizontalGlue();
		if (pAdd)
			this.add(c);
		return c;
	}

	default Component chg() {
		return chg(false);
	}

	default Component cvg(final boolean pAdd) {
		final Component c = Box.createVerticalGlue();
		if (pAdd)
			this.add(c);
		return c;
	}

	default Component cvg() {
		return cvg(false);
	}

	default Component chs(final int pSize, final boolean pAdd) {
		// A strut is a fixed spacer of pSize pixels along the box axis, while the glue above
		// stretches to take up spare space.
		final Component c = Box.createHorizontalStrut(pSize);
		if (pAdd)
			this.add(c);
		return c;
	}

	default Component chs(final int pSize) {
		return chs(pSize, false);
	}

	default Component cvs(final int pSize, final boolean pAdd) {
		final Component c = Box.createVerticalStrut(pSize);
		if (pAdd)
			this.add(c);
		return c;
	}

	default Component cvs(final int pSize) {
		return cvs(pSize, false);
	}


	// =============================================================Farm======================================================================================================================================

	default Component addTab_border(final String pTitle, final Component pNorth, final Component pWest, final Component pCenter, final Component pEast, final Component pSouth) {
		// The new panel is returned but not added to this, so the caller must place it.
		final JcCDefaultPanel p = new JcCDefaultPanel();

		if (pTitle != null)
			p.setBorder(new TitledBorder(pTitle));
		
		// The layout is applied before the region adds below, because a layout only sees the
		// constraint of a component added while it is in place.
		JcELayout.JAVA_BORDER.applyTo(p);

		// Null arguments are skipped, so any subset of the five regions can be filled.
		if (pNorth != null)
			p.addNorth(pNorth);
		if (pWest != null)
			p.addWest(pWest);
		if (pCenter != null)
			p.addCenter(pCenter);
		if (pEast != null)
			p.addEast(pEast);
		if (pSouth != null)
			p.addSouth(pSouth);

		return p;
	}

	/**
	 * if pComponents == null, or a single component and pTitle == null:
	 *  add that component directly to this and return it
	 * otherwise:
	 *  put all components into a new panel with pLayout (if not null) and pTitle (if not null) and return that panel
	 * @param pTitle
	 * @param pLayout
	 * @param pComponents
	 * @return
	 */
	default Component addTab(final String pTitle, final JcELayout pLayout, final Component... pComponents) {
		// A single untitled component goes straight into this with no wrapper, and pLayout is
		// ignored; e.g. addTab(null, L, btn) adds btn and returns btn.
		if (pComponents == null || (pComponents.length == 1 && pTitle == null)) {
			final Component comp = pComponents == null ? null : pComponents[0];
			add(comp);
			return comp;
		} else {
			// In every other case, including an empty array or one titled component, a wrapper
			// panel is built and returned without being added to this.
			final JcCDefaultPanel p = new JcCDefaultPanel();
			if (pLayout != null)
				pLayout.applyTo(p);
			if (pTitle != null)
				p.setBorder(new TitledBorder(pTitle));

			// Components are added without constraints, so their placement is left to pLayout, or
			// to the panel's existing layout when pLayout is null.
			for (final Component c : pComponents)
				p.add(c);

			return p;
		}
	}
}
