package unnamed;

/**
 * Etwas, das frei steht.
 */
interface IFreistehend {
	/** @return true, wenn es aufrecht steht */
	boolean stehtA();
}
