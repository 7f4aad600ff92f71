/*
 * Serializable holder of an int and a reference to an A2.
 */
package unnamed;

import java.io.Serializable;

class B2 implements Serializable {
	private static final long serialVersionUID = -6024707328324641072L;
	public int rofl;
	public A2 alol;
}
