/*
 * A serializable class that holds no state beyond its fixed serialVersionUID.
 */
package unnamed;

import java.io.Serializable;

class A2 implements Serializable {
	private static final long serialVersionUID = 7813398465624826021L;
}
