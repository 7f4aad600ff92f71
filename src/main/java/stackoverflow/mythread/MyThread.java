/*
 * Entry point that creates a BetterMyThread and starts its background thread.
 */
package stackoverflow.mythread;

public class MyThread {

	public static void main(String[] arg) {

		BetterMyThread a = new BetterMyThread();
		a.start();

	}
}
