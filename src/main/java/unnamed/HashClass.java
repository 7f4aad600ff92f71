package unnamed;

/**
 * ID is taken once, at construction, from this object's identity.
 */
class HashClass {
	/**
	 * The identity hash, so two objects can share an ID.
	 */
	public final int ID = System.identityHashCode(this);
}
