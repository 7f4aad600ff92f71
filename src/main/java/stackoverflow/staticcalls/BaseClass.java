/*
 * Prints which method runs; method() calls method2() virtually, so a subclass override is used.
 */
package stackoverflow.staticcalls;

public class BaseClass
{
	public void method()
	{
		System.out.println( "method() called" );
		method2();
	}

	public void method2()
	{
		System.out.println( "method2() called" );
	}

	public static void sayHello()
	{
		System.out.println( "BaseClass.sayHello()" );
	}
}
