/*
 * Reads the names of elements in lists of two MyType implementations, first through the interface
 * by way of a bounded wildcard parameter, then by looking up getName by reflection. init runs both
 * ways on a list of Type_1 and a list of Type_2.
 */
package stackoverflow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SimpleInterfacing
{
	//////////////////////////// Test Classes ////////////////////////////

	interface MyType
	{
		public String getName();
	}

	static class Type_1 implements MyType
	{
		@Override
		public String getName()
		{
			return "This is type 1";
		}		
	}

	static class Type_2 implements MyType
	{
		@Override
		public String getName()
		{
			return "This is type 2";
		}		
	}

	//////////////////////////// main code ////////////////////////////
	private String test(final ArrayList<? extends MyType> list)
	{
		// Stays null for an empty list; otherwise holds the name of the last element, as each pass
		// overwrites it.
		String returnValue = null;
		
		for (final MyType t : list)
		{
			System.out.println("Got name: " + t.getName());
			returnValue = t.getName();
		}
		
		return returnValue;
	}
	
	private void init()
	{
		final ArrayList<Type_1> a1 = new ArrayList<>();
		a1.add(new Type_1());
		
		final ArrayList<Type_2> a2 = new ArrayList<>();
		a2.add(new Type_2());
		
		final String s1 = test(a1);
		System.out.println("s1 is " + s1);
		
		final String s2 = test(a2);
		System.out.println("s2 is " + s2);
		
		test_reflection(a1);
		test_reflection(a2);
	}
	
	public static void main(final String[] args)
	{
		new SimpleInterfacing().init();
	}
	
	//////////////////////////// Part 2: Reflection ////////////////////////////
	private String test_reflection(final ArrayList<?> list)
	{
		// Any failure to find or invoke getName is printed for that element and the loop goes on;
		// the method returns null in every case.
		for (final Object i : list)
		{
			try
			{
				final Method m = i.getClass().getMethod("getName");
				System.out.println("Invoked: " + m.invoke(i));
			}
			catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex)
			{
				ex.printStackTrace();
			}
		}
		
		return null;
	}
}
