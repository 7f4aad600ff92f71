/*
 * Creates the single instance on the first call to getInstance, keeps it in the static field and
 * returns that same object on every later call.
 */
package unnamed;

class StaticInheritance_A {
	static StaticInheritance_A _instance = null;
	public static StaticInheritance_A getInstance () {
		if (_instance!= null) return _instance;
		_instance = new StaticInheritance_A ();
		return _instance;
	}		
}
