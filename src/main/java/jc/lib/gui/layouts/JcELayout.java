package jc.lib.gui.layouts;

import java.awt.BorderLayout;
import java.awt.Container;

public enum JcELayout {
	JAVA_BORDER;

	/** Gives pContainer a new layout manager of this kind. */
	public void applyTo(final Container pContainer) {
		switch (this) {
			case JAVA_BORDER:
				// A new BorderLayout on each call, so no two containers share one.
				pContainer.setLayout(new BorderLayout());
				break;
		}
	}
}
