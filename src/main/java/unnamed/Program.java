/*
 * Groups names by their first character into a map, joining names that share it with ", " in list
 * order. The test fills a TreeMap, so keys print sorted: A: Annie, Abel, Alf, then B, J, P, S, T.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Program {

	private void populateNameMap(ArrayList<String> names, Map<String, String> nameMap) {
		for (String name : names) {
			// Null or whitespace-only names are skipped with a message; trim is used only for this
			// check, so a leading space would become the key itself.
			if (name != null && name.trim().length() >= 1) {
				// Keys are case-sensitive, so "alf" and "Alf" land in different entries.
				String firstLetter = name.substring(0, 1);
				String oldValue = nameMap.get(firstLetter);
				String newValue = (oldValue == null) ? name : oldValue + ", " + name;
				nameMap.put(firstLetter, newValue);
			} else {
				System.out.println("Invalid name [" + name + "] detected; ignoring...");
			}
		}
	}

	/**
	 * Entry point
	 * 
	 * @param args Command line options
	 */

	public static void main(String[] args) {
		Program program = new Program();
		program.testPopulateNameMap();
	}

	/**
	 * Tests the functionality for populateNameMap
	 */
	private void testPopulateNameMap() {

		// prepare the data
		ArrayList<String> names = new ArrayList<>();
		names.add("Tim");
		names.add("Annie");
		names.add("Britta");
		names.add("Abel");
		names.add("Shawn");
		names.add("Jeff");
		names.add("Paul");
		names.add("Billy");
		names.add("Alf");

		// setup the output map
		Map<String, String> nameMap = new TreeMap<>();

		// run the code
		System.out.println("Testing populateNameMap...");
		populateNameMap(names, nameMap);

		// display the map
		for (Map.Entry<String, String> entry : nameMap.entrySet()) {
			System.out.println(entry.getKey() + ": " + entry.getValue());
		}
	}
}
