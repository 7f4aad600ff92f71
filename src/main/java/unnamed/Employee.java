/*
 * Reads employees interactively: main asks for a count, then for each employee a name and five
 * address fields. Each prompt is printed to the given stream and answered by one nextLine call.
 * Every value, including the count, is read as a whole line, so no unread line end is left behind
 * for the next prompt.
 */
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Scanner;

public class Employee {
	public final String name;
	public final EmployeeAddress address;
	public static class EmployeeAddress {
		public final String street_name;
		public final String city;
		public final String zipcode;
		public final String state;
		public final String country;
		public EmployeeAddress(Scanner pScanner, PrintStream pOutPS) {
			street_name = readLine(pScanner, pOutPS, "Please enter Street Name:");
			city = readLine(pScanner, pOutPS, "Please enter City Name:");
			zipcode = readLine(pScanner, pOutPS, "Please enter Zip Code:");
			state = readLine(pScanner, pOutPS, "Please enter State:");
			country = readLine(pScanner, pOutPS, "Please enter Country:");
		}
	}
	public static String readLine(Scanner pScanner, PrintStream pOutPS, String pPrompt) {
		pOutPS.print(pPrompt);
		final String value = pScanner.nextLine();
		pOutPS.println();
		return value;
	}
	public static int readInt(Scanner pScanner, PrintStream pOutPS, String pPrompt) {
		// Integer.parseInt throws NumberFormatException on input such as "three" or an empty line,
		// and nothing here catches it, so main ends.
		return Integer.parseInt(readLine(pScanner, pOutPS, pPrompt));
	}
	public Employee(Scanner pScanner, PrintStream pOutPS) {
		name = readLine(pScanner, pOutPS, "Please enter Employee Name: ");
		System.out.println("Name: " + name);
		address = new EmployeeAddress(pScanner, pOutPS);
	}

	public static void main(String[] args) {
		// Try-with-resources closes the Scanner, and with it System.in, and also System.out when
		// the block ends, so nothing can print to the console after it.
		try (Scanner user_input = new Scanner(System.in); PrintStream output = System.out) {
			final int no_of_employees = readInt(user_input, output, "Please enter number of users: ");
			// A negative count throws NegativeArraySizeException here; a count of zero skips the
			// loop.
			final Employee[] employees_list = new Employee[no_of_employees];
			final ArrayList<Employee> employees = new ArrayList<>();
			for (int i = 0; i < no_of_employees; i++) {
				output.println("Creating user #" + (i + 1) + "...");
				final Employee newEmployeeWithAddress = new Employee(user_input, output);
				employees_list[i] = newEmployeeWithAddress;
				// Each employee is stored in both the array and the list.
				employees.add(newEmployeeWithAddress);
			}
		}
	}
}
