/*
 * Values a vehicle by subtracting transmission and mileage adjustments from its price and passing
 * the rest to an age adjustment; invalid input returns -1.
 */
package unnamed;

public class PAC1Ex2 {

	/**
	 * Being an IllegalArgumentException, it is unchecked, so callers need not declare it.
	 */
	public static class InvalidTransmissionException extends IllegalArgumentException {
		
		private static final long serialVersionUID = 1421105202322188571L;

		public InvalidTransmissionException(String pMessage) {
			super(pMessage);
		}
		
	}

	public static double calculateValuationByTransmission(double price, char transmission) {
		// 'A' yields a positive adjustment that lowers the value and 'M' a negative one that
		// raises it; any other character, lowercase included, throws.
		if (transmission == 'A')
			return price * 0.05;
		
		if (transmission == 'M')
			return price * -0.05;
		
		throw new InvalidTransmissionException("Transmission [" + transmission + "] invalid! Transmission must be: [A] or [M]!");
	}

	public static double calculateValuation(double price, int mileage, int age, char transmission) {
		
		if (price < 0 || mileage < 0 || age < 0) {
			System.out.println("Price, mileage and age must be a positive number");
			return -1;
		}
		try {
			double valueTransmission = calculateValuationByTransmission(price, transmission);
			
			// For price 10000 with 'A', the transmission part is 500, so the intermediate price is
			// 9500 less the mileage part.
			double preuIntermedi = price - (valueTransmission + calculateValuationByMileage(price, mileage));
	
			double preuDevaluacio = calculateValuationByAge(preuIntermedi, age);
	
			System.out.println("Your vehicle is now valued at " + preuDevaluacio + "\u20ac");
			return preuDevaluacio;
			
		} catch (InvalidTransmissionException e) {
			return -1;
		}
	}

	private static double calculateValuationByAge(double pPreuIntermedi, int pAge) {
		// TODO: Implement function
		return 0;
	}

	private static double calculateValuationByMileage(double pPrice, int pMileage) {
		// TODO: Implement function
		return 0;
	}
}
