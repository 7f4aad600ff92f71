/*
 * Computes 52! with BigInteger, printing each step. Starting from 52, it multiplies by 51, 50 and
 * so on down to 1, and stops when the counter reaches zero.
 */
package unnamed;

import java.math.BigInteger;

public class FactorialShit {

	public static void main(String... args) {
		final BigInteger minusOne = new BigInteger("-1");
		final BigInteger _52 = new BigInteger("52");

		BigInteger i, j;
		i = _52;
		j = _52;
		while (true) {
			j = j.add(minusOne);
			if (j.equals(BigInteger.ZERO))
				break;
			System.out.println("\t" + i + " * " + j);
			i = i.multiply(j);
			System.out.println("\t= " + i);
		}
		System.out.println("Result:\t" + i);
	}

}
