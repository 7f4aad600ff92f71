/*
 * Declares an entry point whose main method does nothing.
 */
package jc.jnetplayer2.client.test;

public class FreeMemTest {

	public static void main(String[] args) {}

}
