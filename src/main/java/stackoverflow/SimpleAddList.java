/*
 * Builds two lists of MyObject, one holding the values 0 to 19 from a counting loop and one
 * holding the values passed as varargs, and prints each element as MO[n].
 */
package stackoverflow;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SimpleAddList
{
	public static class MyObject
	{
		private final int mValue;

		public MyObject(final int pValue)
		{
			super();
			this.mValue = pValue;
		}

		@Override
		public String toString()
		{
			return "MO[" + this.mValue + "]";
		}
	}

	public static void main(final String[] args)
	{
		ArrayList<MyObject> sl = simple();
		System.out.println("Simple List");
		printList(sl);

		ArrayList<MyObject> pl = parameterized(1, 3, 5, 7, 11, 13);

		System.out.println("Parameterized List");
		printList(pl);
	}

	private static ArrayList<MyObject> simple()
	{
		ArrayList<MyObject> ret = new ArrayList<>();

		for (int i = 0; i < 20; i++)
		{
			MyObject myObject   = new MyObject(i);
			ret.add(myObject);
		}

		return ret;
	}

	/**
	 * A call with no arguments gives an empty array and so an empty list; values keep their
	 * argument order, so 1, 3, 5 gives MO[1], MO[3], MO[5].
	 */
	private static ArrayList<MyObject> parameterized(int ... pParams)
	{
		ArrayList<MyObject> ret = new ArrayList<>();

		for (int param: pParams) {
			MyObject myObject   = new MyObject(param);
			ret.add(myObject);
		}

		return ret;
	}

	private static void printList(ArrayList<MyObject> pSl)
	{
		System.out.println("List:");
		for (MyObject mo: pSl) {
			System.out.println("\t" + mo);
		}
	}
}
