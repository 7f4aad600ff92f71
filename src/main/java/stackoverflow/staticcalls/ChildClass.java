package stackoverflow.staticcalls;

public class ChildClass extends BaseClass
{
	// Overrides the instance method of BaseClass
	@Override
	public void method2()
	{
		System.out.println( "method2() from BaseClass" );
	}

	public void originalCallToBaseMethod2()
	{
		// The only way to reach BaseClass.method2() on this object once it is overridden.
		super.method2();
	}

	// Static method: hides BaseClass.sayHello() instead of overriding it
	public static void sayHello()
	{
		System.out.println( "ChildClass.sayHello()" );
	}
}
