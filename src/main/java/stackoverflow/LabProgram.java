package stackoverflow;

public class LabProgram {

    /**
     * @param args the arguments of the program
     */
    public static void main(final String[] args) {
        // 2.1. Create initial-(source) array to be prepared
        final double[] initialValues = {
            30.0,
            50.0,
            10.0,
            100.0,
            65.0
        };

        // 2.2. Normalize the array by dividing all values by the highest value.
        final double[] adjustedValues = LabProgram.normalizeValuesByHighest(initialValues);

        // 2.3. Print adjusted values.
        System.out.println("Adjusted values:");
        for (final double d : adjustedValues) {
            System.out.printf("%.2f ", d);  // %.2f prints two digits after the decimal point
        }
        System.out.println();

        // 3. Finish
        System.out.println("All done.");
    }

    /**
     * Normalizes given values, by dividing them by the highest (non-NaN) value given in the given array.
     * @param pInitialValues the values to be adjusted
     * @return a new array with adjusted initial values
     */
    public static double[] normalizeValuesByHighest(final double[] pInitialValues) {
        // 0. Check if user provided needed inputs, are in fact available.
        if (pInitialValues == null) {
            throw new IllegalArgumentException("Invalid double[] given!");
        }
        // Both checks come first, so the search below always sees at least one element.
        if (pInitialValues.length < 1) {
            throw new IllegalArgumentException("double[] given contains no elements!");
        }

        // 1. Search for highest value.
        double tempMaxValue = -Double.MAX_VALUE;
        boolean hasValues = false; // to kind of maintain correctness...
        for (final double d : pInitialValues) {
            // NaNs are left out of the search, but they still pass through the division below and
            // give NaN results.
            if (!Double.isNaN(d)) {
                tempMaxValue = Math.max(tempMaxValue, d);
                hasValues = true;
            }
        }

        // 1.1. Check early-out
        if (!hasValues) {
            throw new IllegalArgumentException("double[] given contains no valid elements, only NaNs!");
        }

        // 1.2. Effectively final value.
        final double maxValue = tempMaxValue;

        // 2. Prepare temporary return array.
        final double[] ret = new double[pInitialValues.length];

        // 3. Divide all values.
        for(int i=0; i<pInitialValues.length; i+=1) {
            // If the maximum is 0, positive values become Infinity and zeros become NaN; if it is
            // negative, values change sign. Example: 30/100 gives 0.30.
            ret[i] = pInitialValues[i]/maxValue;
        }

        // 4. Return result.
        return ret;
    }
}
