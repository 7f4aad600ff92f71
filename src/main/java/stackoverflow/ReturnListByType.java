/*
 * Filters lists of MyInterface implementations by runtime class, keeping the elements that are
 * instances of a requested class and casting them to it. main builds a mixed list and a list of
 * one implementation type, then prints the results for unrelated types, for single implementations
 * and for the interface itself.
 */
package stackoverflow;

import java.util.ArrayList;

public class ReturnListByType
{
	
	public static class MyImpl1 implements MyInterface
	{
		private final String mName;
		
		public MyImpl1(final String pName)
		{
			super();
			this.mName = pName;
		}

		@Override
		public String toString()
		{
			return "MyImpl1: " + this.mName;
		}
	}

	public static class MyImpl2 implements MyInterface
	{
		private final int mValue;

		public MyImpl2(final int pValue)
		{
			super();
			this.mValue = pValue;
		}
		
		@Override
		public String toString()
		{
			return "MyImpl2: " + this.mValue;
		}
	}


	public interface MyInterface
	{
		
	}
	
	public static void main(final String[] args)
	{
		System.out.println("List 1:\n");
		//List with several types
		final ArrayList<MyInterface> mixedList = new ArrayList<>();
		mixedList.add(new MyImpl1("Hello!"));
		mixedList.add(new MyImpl2(667));
		mixedList.add(new MyImpl2(12345));
		mixedList.add(new MyImpl1("World"));
		
		//Result: 0 strings
		System.out.println("Strings: (will show no results)");
		// String is not a MyInterface, yet the call compiles because T is not bound to U; it just
		// returns an empty list.
		final ArrayList<String> list = filterList(mixedList, String.class);
		for (final String i: list)
			System.out.println("\t" + i);

		//Result: 0 numbers
		System.out.println("Integers: (will show no results");
		final ArrayList<Integer> list1 = filterList(mixedList, Integer.class);
		for (final Integer i: list1)
			System.out.println("\t" + i);

		//Result: 2 MyImpl1 values
		System.out.println("MyImpl1:");
		final ArrayList<MyImpl1> list2 = filterList(mixedList, MyImpl1.class);
		for (final MyImpl1 i: list2)
			System.out.println("\t" + i);

		//Result: 4 MyInterface values
		System.out.println("MyInterface:");
		// isInstance also matches implementations, so all four elements pass, in their original
		// order.
		final ArrayList<MyInterface> list3 = filterList(mixedList, MyInterface.class);
		for (final MyInterface i: list3)
			System.out.println("\t" + i);		

		System.out.println("\n\nList 2:\n");
		//List with one specific type
		final ArrayList<MyImpl1> mixedList2 = new ArrayList<>();
		mixedList2.add(new MyImpl1("Yes"));
		mixedList2.add(new MyImpl1("Sir!"));

		//Result: 2 MyInterface values
		System.out.println("MyInterface with List2:");
		// A list of MyImpl1 is accepted because the parameter is Iterable of anything extending U.
		final ArrayList<MyInterface> list4 = filterList(mixedList2, MyInterface.class);
		for (final MyInterface i: list4)
			System.out.println("\t" + i);		

		//Result: 2 MyImpl1 values
		System.out.println("MyInterface with List2, MyImpl1:");
		final ArrayList<MyImpl1> list5 = filterList(mixedList2, MyImpl1.class);
		for (final MyImpl1 i: list5)
			System.out.println("\t" + i);

		//Result: 0 MyImpl2 values
		System.out.println("MyInterface with List2, MyImpl2, cannot show any values:");
		final ArrayList<MyImpl2> list6 = filterList(mixedList2, MyImpl2.class);
		for (final MyImpl2 i: list6)
			System.out.println("\t" + i);

		//Result: 0 String values
		System.out.println("MyInterface with List2, String, cannot show any results:");
		final ArrayList<String> list7 = filterList(mixedList2, String.class);
		for (final String i: list7)
			System.out.println("\t" + i);
	}

	/**
	 * Builds a new list and leaves pItems unchanged; T is unbounded, so any class can be asked
	 * for, and one no element belongs to gives an empty list.
	 */
	public static <T, U extends MyInterface> ArrayList<T> filterList(final Iterable<? extends U> pItems, final Class<? extends T> pClass) {
	    final ArrayList<T> ret = new ArrayList<>();
	    for (final Object o : pItems)
	        if (pClass.isInstance(o))
	        	ret.add(pClass.cast(o));
	    return ret;
	}

}
