/*
 * The constructor stores this in a static field before it throws, so main catches the exception
 * yet still reaches the escaped object through y, whose value was already set to 667.
 */
package unnamed;

public class TestBadCTOR {

	private static String x;
	private static TestBadCTOR y;
	public final int value;

	public static void main(String[] args) {
		try {
			TestBadCTOR c = new TestBadCTOR();
			c.lol();
			System.out.println(c);
		} catch (Exception e) {
			System.out.println("EXX!!!");
		}

		System.out.println("x:" + x);
		System.out.println("y:" + y);
		System.out.print("Try: ");
		y.lol();

	}

	public TestBadCTOR() {
		x = "Hallo Welt!";
		y = this;
		value = 667;
		throw new ArrayIndexOutOfBoundsException();
	}

	private void lol() {
		System.out.println("TestBadCTOR.lol() " + this.value);
		
	}

}
