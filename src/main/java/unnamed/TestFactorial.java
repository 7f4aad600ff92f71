/*
 * Prints the sum of the squares of 1 to 10 and exits the JVM, and defines a BigInteger factorial.
 */
package unnamed;

import java.math.BigInteger;

public class TestFactorial {

    public static void main(String[] args) {

        long sum = 0;
        for (int c = 1; c <= 10; c++) {
            // 1 + 4 + 9 + ... + 100 gives 385.
            sum += c * c;
        }
        System.out.println(sum);
        System.exit(0);

        System.out.println("Fact: " + factorial(3));
        System.out.println("Fact: " + factorial(4));
        System.out.println("Fact: " + factorial(10));
        System.out.println("Fact: " + factorial(95).toString());

    }

    /**
     * Returns n! as a BigInteger, so inputs like 95 do not overflow. 0, 1 and any negative n all
     * return ONE; for example, 4 gives 1·1·2·3·4 = 24.
     */
    static BigInteger factorial(int n) {
        BigInteger result = BigInteger.ONE;
        if (n == 0 || n == 1)
            return result;
        else if (n > 1) {
            for (int i = 1; i <= n; i++) {
                result = result.multiply(BigInteger.valueOf(i));
            }
            return result;
        } else {
            // negativ fakultäten sind gemäß meiner sog. recherchen undefiniert
            return result;
        }
    }

}
