package unnamed;

public class Exponentials {

	public static void main(String[] args) {
		final double v = 1.05;

		// mathlib
		{
			// 1.05^2000 is about 2.4e42.
			double v2 = Math.pow(v, 2000);
			System.out.println("v " + v2);
		}

		// straight
		{
			// Starts at 1 and multiplies 2000 times, so it ends at 1.05^2000, the Math.pow result.
			double v2 = 1;
			for (int i = 0; i < 2000; i++) {
				v2 *= 1.05;
				System.out.println("v2 at " + i + "\t" + v2);
			}
		}

		System.out.println("Done");

	}

}
