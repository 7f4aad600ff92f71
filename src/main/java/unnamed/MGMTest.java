/*
 * Adds two objects to a HashSet, then prints, for each element, which object it equals and whether
 * the set reports containing it.
 */
package unnamed;

import java.util.HashSet;

import stackoverflow.SimpleAddList.MyObject;

public class MGMTest {

	public static void main(String[] args) {
		int h=7;
		// A value XORed with itself is zero, so this prints 0.
		h^=7;
		System.out.println(h);
		HashSet<MyObject> hashSet = new HashSet<>();
		MyObject a = new MyObject(9656);
		MyObject b = new MyObject(654);
		hashSet.add(a);
		hashSet.add(b);
		doSomething(hashSet);
		for (MyObject o : hashSet) {
			String objectName;
			if (o.equals(a))
				objectName = "a";
			else if (o.equals(b))
				objectName = "b";
			else
				objectName = "etwas Anderes";
			System.out.println("Ist '" + objectName + "' enthalten: " + hashSet.contains(o));
		}
		
		
	}

	private static void doSomething(HashSet<MyObject> pHashSet) {
		System.out.println("doSomething()");
	}
}
