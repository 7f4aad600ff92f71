package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds an immutable age, name and value; main sorts a list of three by each field in turn,
 * printing it before and after each sort.
 */
public class MyClass {
	
	public final int mAge;
	public final String mName;
	public final float mValue;
	
	protected MyClass(int pAge, String pName, float pValue) {
		mAge = pAge;
		mName = pName;
		mValue = pValue;
	}

	@Override
	public String toString() { return "MyClass [mAge=" + mAge + ", mName=" + mName + ", mValue=" + mValue + "]"; }
	
	public static void main(String[] args) {
		ArrayList<MyClass> list = new ArrayList<MyClass>();
		list.add(new MyClass(12, "Chris", 13.7f));
		list.add(new MyClass(14, "Anna", 18.7f));
		list.add(new MyClass(33, "Bob", 3.7f));
		
		MyClass.printList("Unordered", list);
		// By age the order is Chris 12, Anna 14, Bob 33.
		Collections.sort(list, (MyClass p, MyClass q) -> p.mAge - q.mAge);
		MyClass.printList("Sorted by age", list);
		// String compareTo orders by character code, giving Anna, Bob, Chris.
		Collections.sort(list, (MyClass p, MyClass q) -> p.mName.compareTo(q.mName));
		MyClass.printList("Sorted by name", list);

		// signum turns the float difference into -1, 0 or 1, so differences under one still sort;
		// the order is Bob 3.7, Chris 13.7, Anna 18.7.
		Collections.sort(list, (MyClass p, MyClass q) -> (int) Math.signum(p.mValue - q.mValue));
		MyClass.printList("Sorted by value", list);
		
	}

	private static void printList(String pMessage, ArrayList<MyClass> pList) {
		System.out.println(pMessage);
		for (MyClass item : pList)
			System.out.println(item);
		System.out.println();
	}

}
