/*
 * Declares an interface with one abstract and one default method, and a class implementing only
 * the abstract one; both the outer and the nested class have their own main.
 */
package stackoverflow;

@SuppressWarnings("unused")
public class PrivateMethodsInInterfaces
{

	interface MyIf
	{
		public int fuck();

		default int fuck3()
		{
			System.out.println("noooo");
			return -1;
		}
	}

	static class MyCl implements MyIf
	{
		@Override
		public int fuck()
		{
			return 0;
		}

		public static void main(final String[] args)
		{
			System.out.println("Main 1");

		}
	}

	public static void main(final String[] args)
	{
		System.out.println("Main 2");
	}

}
