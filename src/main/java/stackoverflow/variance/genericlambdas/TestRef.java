package stackoverflow.variance.genericlambdas;

import java.util.function.Function;

public class TestRef {
	static class Hey {
		//A static method reference:
		public static Double staticSquare(double num) {
			// 23.0 squared gives 529.0.
			return Math.pow(num, 2);
		}

		//A dynamic method reference:
		public Double dynamicSquare(double num) {
			return Math.pow(num, 2);
		}
	}

	public static void main(String[] args) {

		//you can use it this way:
		Function<Double, Double> square = Hey::staticSquare;
		Double ans = square.apply(23.0);
		System.out.println(ans);//529.0

		//or this way:
		Hey hey = new Hey();
		// Bound to this one Hey instance, captured when the reference is created.
		Function<Double, Double> square1 = hey::dynamicSquare;
		Double ans1 = square1.apply(23.0);
		System.out.println(ans1);//529.0

		//you can not use a dynamic method reference as a static one.
	}

}
