/*
 * Prints whether a equals itself, a second new instance, an alias of itself, and null.
 */
package unnamed;

public class MGM {

	public static void main(String[] args) {
		MyObject2 a = new MyObject2();
		MyObject2 b = new MyObject2();
		MyObject2 c = a;
		
		System.out.println("a\t"+a.equals(a));
		System.out.println("b\t"+a.equals(b));
		System.out.println("c\t"+a.equals(c));
		System.out.println("null\t"+a.equals(null));
		
	}
	
}
