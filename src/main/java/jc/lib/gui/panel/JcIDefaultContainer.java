package jc.lib.gui.panel;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.border.Border;

/**
 * The container methods that the default methods of {@link JcIDefaultPanel} call; a JPanel already has them all.
 */
public interface JcIDefaultContainer {

	/**
	 * @return pThis as the implementing type, so that default methods can return this for chained calls
	 */
	@SuppressWarnings("unchecked") static <T> T _this(final Object pThis) {
		// Unchecked: a wrong T fails with ClassCastException where the result is used, not here.
		return (T) pThis;
	}

	/**
	 * Signatures match JPanel's own, so a JPanel subclass fulfils them without further code.
	 */
	void setLayout(LayoutManager pLayout);
	void setBorder(Border pBorder);
	Component add(Component pComponent);
	void add(Component pComponent, Object pConstraints);
}
