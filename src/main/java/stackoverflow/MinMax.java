package stackoverflow;

public class MinMax {

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		final int VALUES = 5;
		final double[] vals = new double[VALUES];

		// 1. Create testing values, with example-bounds.
		System.out.println("Values:");
		for(int i=0; i<vals.length; i+=1) {
			// Values are whole numbers from 0 to 9 stored as doubles.
			vals[i]=(int) (Math.random()*10);
			System.out.println("	"+i+"	"+vals[i]);
		}

		// 2. Print test results
		System.out.println("Min: "+MinMax.getMin(vals));
		System.out.println("Max: "+MinMax.getMax(vals));
	}

	public static double getMax(final double[] pValues) {
		// 1. check if the array is valid and not empty
		if (pValues == null || pValues.length < 1) {
			throw new IllegalArgumentException("No valid argument given: "+pValues);
		}
	
		// 2. initiate largest current
		double max = pValues[0];
	
		// 3. check for larger values
		for(final double d:pValues) {
			// NaN never compares greater, so NaNs are ignored unless at index 0, where a NaN stays
			// as the result.
			if (max < d) {
				max=d;
			}
		}
	
		// 4. Finish
		return max;
	}
	
	public static double getMin(final double[] pValues) {
		// 1. check if the array is valid and not empty
		if (pValues == null || pValues.length < 1) {
			throw new IllegalArgumentException("No valid argument given: "+pValues);
		}
	
		// 2. initiate smallest current
		double min = pValues[0];
	
		// 3. check for smallest values
		for(final double d:pValues) {
			// The same NaN rule applies here: a NaN at index 0 is returned.
			if (min > d) {
				min=d;
			}
		}
	
		// 4. Finish
		return min;
	}
}
