/*
 * The static initializer always throws, because Math.random() is below 1.0, so the constructor
 * never runs.
 */
package jc.dev;

public class ExcInCtor {
	static {
		if (Math.random() < 1.0)
			throw new RuntimeException("TEST 1");
	}
	public ExcInCtor() {
		throw new IllegalStateException("TEST 2");
	}
	public static void main(String[] args) {
		new ExcInCtor();
		
	}

}
