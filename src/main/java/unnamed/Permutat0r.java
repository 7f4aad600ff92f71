/*
 * Tests whether two strings are permutations of each other by sorting their characters and
 * comparing the sorted arrays position by position.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Permutat0r {

	public static void main(String[] args) {

		String str1 = "abcrdt";
		String str2 = "barcdt";

		char[] arr1 = str1.toCharArray();
		// isPermutation relies on both arrays being sorted; unsorted, "abc" and "bca" would
		// compare unequal.
		Arrays.sort(arr1);
		char[] arr2 = str2.toCharArray();
		Arrays.sort(arr2);

		if (isPermutation(arr1, arr2)) {
			System.out.print("The strings are permutable.");
		} else {
			System.out.print("The strings are not permutable.");
		}

		System.out.println("T1: " + isPermutation2("aab".toCharArray(), "aab".toCharArray()));
		System.out.println("T2: " + isPermutation2("aab".toCharArray(), "abc".toCharArray()));
	}

	static boolean isPermutation(char[] arr1, char[] arr2) {

		// Both arrays are printed character by character before any comparison.
		System.out.println("CA1");
		for (char c : arr1) {
			System.out.println("\t" + c);
		}
		System.out.println("CA2");
		for (char c : arr2) {
			System.out.println("\t" + c);
		}

		// Length both character array are not equal to each other
		// then both are not permutation to each other
		if (arr1.length != arr2.length) {
			return false;
		}

		// With equal lengths, sorted arrays match at every index exactly when each character
		// occurs equally often in both.
		for (int i = 0; i < arr1.length; i++) {
			if (arr1[i] != arr2[i]) {
				return false;
			}
		}

		return true;
	}

	static boolean isPermutation2(char[] arr1, char[] arr2) {
		if (arr1.length != arr2.length)
			return false;
		Set<Character> charSet = new HashSet<>();
		for (int i = 0; i < arr1.length; i++) {
			charSet.add(arr1[i]);
			charSet.add(arr2[i]);
		}
		if (charSet.size() == arr1.length) {
			return true;
		} else {
			return false;
		}
	}
}
