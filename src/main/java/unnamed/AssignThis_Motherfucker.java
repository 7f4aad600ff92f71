/*
 * Stores Pair objects into a raw Pair array, first through an Object[] parameter and then
 * directly, and prints each x field and the array's component type.
 */
package unnamed;

public class AssignThis_Motherfucker {

	public static void main(String[] args) {
		Pair[] arr = new Pair[2];
		m1(arr);
		System.out.println(arr[0].x);
		System.out.println(arr.getClass().getComponentType());

		arr[1] = new Pair<>(1, 1);
		System.out.println(arr[1].x);
		System.out.println(arr.getClass().getComponentType());
	}

	/**
	 * Arrays are covariant, so a Pair[] can be passed as Object[], and storing a Pair passes the
	 * runtime array store check.
	 */
	static void m1(Object[] arr) {
		arr[0] = new Pair("test", "test");
	}

	static class Pair<T, E> {
		public T x;
		public E y;
		public Pair(T x, E y) {
			this.x = x;
			this.y = y;
		}
	}
}
