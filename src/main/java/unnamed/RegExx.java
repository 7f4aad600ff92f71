/*
 * Checks sample amounts against a pattern of a sign, digits, a comma and exactly two decimals from
 * 00, 25, 50 or 75; "+10,0" and "+10,42" are reported on standard error.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExx {
	public static void main (String[] args) {
		String p="[+-]\\d+,(00|25|50|75)";

		match(p,"+10,0");
		match(p,"+10,00");
		match(p,"+10,25");
		match(p,"+10,50");
		match(p,"+10,75");
		match(p,"+10,42");


	}
	private static void match(String pattern, String string) {
		final Pattern p = Pattern.compile(pattern);
		final Matcher m = p.matcher(string);
		final boolean b = m.matches();
		if (b) {
			System.out.println(string+" matches "+pattern);
		} else {
			System.err.println(string+" does not match "+pattern);
		}
	}
}
