package stackoverflow;

import java.lang.reflect.Field;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class SimpleAddList_Reflection
{
	public static class MyObject
	{
		@SuppressWarnings("unused")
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

	public static class ContainerClass
	{
		MyObject myObject1 = new MyObject(1);
		MyObject myObject2 = new MyObject(3);
		MyObject myObject3 = new MyObject(5);
		String   badEntry  = new String("just to showcase");
	}

	public static void main(final String[] args) throws IllegalArgumentException, IllegalAccessException
	{
		ContainerClass cc   = new ContainerClass();
		ArrayList<MyObject> sl = aggregateFromClassInstance(cc);
		System.out.println("Simple List");
		printList(sl);
	}

	/**
	 * getDeclaredFields covers only the fields declared by ContainerClass itself, including
	 * package-private ones, and its order is not guaranteed.
	 */
	private static ArrayList<MyObject> aggregateFromClassInstance(ContainerClass pCc) throws IllegalArgumentException, IllegalAccessException
	{
		ArrayList<MyObject> ret = new ArrayList<>();

		// get class fields via reflection
		// iterating over those fields
		for (Field field: pCc.getClass().getDeclaredFields())
		{
			// only if they are type MyObject
			if (field.getType() == MyObject.class) 
			{
				// get the value from the field (based on class instance
				// pCc) and adding to list
				ret.add((MyObject) field.get(pCc));
			}

			// alternative 1, for a field the first check did not take
			else if (field.getType().getName().equals(MyObject.class.getName())) 
			{
				ret.add((MyObject) field.get(pCc));
			}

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
