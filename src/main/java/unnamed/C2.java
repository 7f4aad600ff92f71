/*
 * Serializable lazy singleton; because getInstance is synchronized, concurrent first calls all get
 * the same C2.
 */
package unnamed;

import java.io.Serializable;

class C2 implements Serializable {
	private static final long serialVersionUID = 3222469742554354739L;
	private static C2 _Instance = null;
	public static synchronized C2 getInstance() {
		if (_Instance == null) {
			_Instance = new C2();
		}
		return _Instance;
	}
	private C2() {}
}
