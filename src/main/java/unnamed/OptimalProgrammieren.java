/*
 * Converts between decimal digit strings and ints by hand, one character at a time, with a switch
 * version and an arithmetic version for each direction. main prints one conversion each way using
 * the arithmetic versions.
 */
package unnamed;

public class OptimalProgrammieren {

	public static void main(String[] args) {
		System.out.println(numberToString(8645));
		int a = stringToNumber("976431");
		System.out.println("<" + a + ">");
	}

	static int stringToNumber(String pString) {
		int result = 0;
		
		for (char c : pString.toCharArray()) {
			// Shifting one decimal place before adding the next digit builds "976431" as 9, 97,
			// 976 and so on; an empty string gives 0.
			result *= 10;
			int value = charToDigit2(c);
			result += value;
		}
		
		return result;
	}

	static int charToDigit(char pChar) {
		switch (pChar) {
		case '0': return 0;
		case '1': return 1;
		case '2': return 2;
		case '3': return 3;
		case '4': return 4;
		case '5': return 5;
		case '6': return 6;
		case '7': return 7;
		case '8': return 8;
		case '9': return 9;
		default : throw new IllegalArgumentException("Invalid Parameter!");
		}
	}

	static int charToDigit2(char pChar) {
		// 48 is the code of '0' and the digits are consecutive, so '7' gives 7; any other
		// character falls outside 0 to 9 and throws.
		int result = pChar - 48;
		if (result >= 0 && 9 >= result)
			return result;
		else
			throw new IllegalArgumentException("Invalid Parameter!");
	}
	
	static String numberToString(int pNumber) {
		String result = "";
		
		int number = Math.abs(pNumber);
		
		// The digits of the amount; zero gives "0" below, and a negative number gets its sign.
		while (number > 0) {
			// 8645 gives remainders 5, 4, 6, 8, each prepended, so the method returns "<8645>".
			int rest = number % 10;
			number /= 10;
			result = digitToString2(rest) + result;
		}
		if (pNumber == 0)
			result = "0";
		
		return "<" + (pNumber < 0 ? "-" : "") + result + ">";
	}

	static char digitToString(int digit) {
		switch (digit) {
		case 0 : return '0';
		case 1 : return '1';
		case 2 : return '2';
		case 3 : return '3';
		case 4 : return '4';
		case 5 : return '5';
		case 6 : return '6';
		case 7 : return '7';
		case 8 : return '8';
		case 9 : return '9';
		default : throw new IllegalArgumentException("Invalid Parameter!");
		}
	}

	static char digitToString2(int digit) {
		if (digit >= 0 && 9 >= digit) {
			int tmp = 48 + digit;
			return (char)tmp;
		} else
			throw new IllegalArgumentException("Invalid Parameter!");
	}
	
}
