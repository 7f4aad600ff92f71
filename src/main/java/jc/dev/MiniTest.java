/*
 * Prints one line holding the current date and time.
 */
package jc.dev;

import java.util.Date;

public class MiniTest {

	public static void main(String[] args) {

		System.out.println("Mini-Test at " + new Date());

	}

}
