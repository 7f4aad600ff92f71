/*
 * Prints, for each week number from 0 to 53 of 2022, the 1-based months that contain a day of that
 * week. The months are found by walking every day of the year with a Calendar, so week numbering
 * follows the default locale.
 */
package unnamed;

import java.util.Calendar;
import java.util.HashSet;

public class GetMonthsOfWeek {

	public static void main(String[] args) {
		for ( int i = 0; i < 54; ++i) {
			testWeek(i);
		}
		
		System.out.println("All tests done.");
	}

	
	private static void testWeek(int pWeek) {
		HashSet<Integer> months = getMonthsOfWeek(2022, pWeek);
		if (months.size() > 0) {
			System.out.print("Months of week #"+ pWeek +":");
			for (Integer mo : months) {
				System.out.print("\t"+ mo);
			}
			System.out.println();
		}
	}

	
	public static HashSet<Integer> getMonthsOfWeek(int pYear, int pWeekNo) {
		HashSet<Integer> ret = new HashSet<>();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, 1);
		for (int i = 0; i < 367; ++i) {
			c.set(Calendar.YEAR, pYear);
			c.set(Calendar.DAY_OF_YEAR, i);
			// The loop also visits day 0 and day 366, which a lenient Calendar rolls into the
			// previous and next year; this check drops them.
			if (c.get(Calendar.YEAR) == pYear) {
				if (c.get(Calendar.WEEK_OF_YEAR) == pWeekNo) {
					System.out.println(pYear +"\t"+ pWeekNo +"\t"+ i);
					ret.add(c.get(Calendar.MONTH) + 1);
				}
			}
		}
		return ret;
	}

}
