package unnamed;

import java.awt.Component;
import java.awt.PopupMenu;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A panel whose add overloads each print a label and then pass the call unchanged to JPanel,
 * showing which overload a caller reaches.
 */
class MyPanel extends JPanel {

	private static final long serialVersionUID = -1522608127856527864L;

	MyPanel() {
		// This goes through the overridden add(Component) below, so constructing a panel prints
		// "add 1" with the button.
		add(new JButton("Hallooo!"));
	}

	@Override
	public Component add(Component pComp) {
		System.out.println("add 1: " + pComp);
		return super.add(pComp);
	}

	@Override
	public Component add(Component pComp, int pIndex) {
		System.out.println("add com ind");
		return super.add(pComp, pIndex);
	}

	@Override
	public void add(Component pComp, Object pConstraints) {
		System.out.println("add com constr");
		super.add(pComp, pConstraints);
	}

	@Override
	public void add(Component pComp, Object pConstraints, int pIndex) {
		System.out.println("com constr ind");
		super.add(pComp, pConstraints, pIndex);
	}

	@Override
	public void add(PopupMenu pPopup) {
		System.out.println("add popup");
		super.add(pPopup);
	}

	@Override
	public Component add(String pName, Component pComp) {
		System.out.println("add name comp");
		return super.add(pName, pComp);
	}
}
