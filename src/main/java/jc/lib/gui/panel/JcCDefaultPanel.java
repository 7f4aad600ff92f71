package jc.lib.gui.panel;

import javax.swing.JPanel;

/**
 * A JPanel with the chained layout, border and add helpers of {@link JcIDefaultPanel}.
 */
public class JcCDefaultPanel extends JPanel implements JcIDefaultPanel<JcCDefaultPanel> {
	/**
	 * JPanel is Serializable, so the id is fixed here.
	 */
	private static final long serialVersionUID = -3520618447829815519L;
}
