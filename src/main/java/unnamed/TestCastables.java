/*
 * Shows at compile time which argument lists are accepted for the exact List<T>, List<? extends T>
 * and List<? super T>, with Car as a subclass of Vehicle. The MyList methods all return false;
 * only whether each call compiles matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TestCastables {

	static class Vehicle implements Comparable<Vehicle> {

		double price;

		public Vehicle(double price) { this.price = price;	}

		//compareTo takes Vehicle
		@Override
		public int compareTo(Vehicle o) {
			// The price difference is truncated toward zero, so prices 10.7 and 10.2 give 0 and
			// compare as equal.
			return (int) (this.price - o.price);
		}

	}

	static class Car extends Vehicle {

		String label;

		public Car(double price, String label) {
			super(price);
			this.label = label;
		}

		//inherits compareTo
	}

	static class MyList<T> {
		
		public boolean containsAll(List<T> pItem) { return false; }
		public boolean containsAll_extends(List<? extends T> pItem) { return false; }
		public boolean containsAll_super(List<? super T> pItem) { return false; }

	}

	public static void main(String[] args) {

		MyList<Vehicle> vehicles = new MyList<>();
		MyList<Car> cars = new MyList<>();
		
		ArrayList<Vehicle> otherVehicles = new ArrayList<>();
		ArrayList<Car> otherCars = new ArrayList<>();
		
		ArrayList<? extends Vehicle> otherVehicles2 = new ArrayList<>();
		otherVehicles2 = otherVehicles;
		// An ArrayList<Car> fits only through the wildcard; a variable typed ArrayList<Vehicle>
		// would reject it.
		otherVehicles2 = otherCars;
		
		vehicles.containsAll(otherVehicles);
		cars.containsAll(otherCars);
		
		vehicles.containsAll_extends(otherVehicles);
		vehicles.containsAll_extends(otherCars);
		cars.containsAll_extends(otherCars);
		
		vehicles.containsAll_super(otherVehicles);
		
		// List<Vehicle> passes for List<? super Car> because Vehicle is a supertype of Car.
		cars.containsAll_super(otherVehicles);
		cars.containsAll_super(otherCars);
	}

}
