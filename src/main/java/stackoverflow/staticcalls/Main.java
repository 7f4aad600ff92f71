package stackoverflow.staticcalls;

public class Main
{
	public static void main( String[] args )
	{
		ChildClass obj = new ChildClass();

		System.out.println( "\nCalling obj.method(); ..." );
		// Prints "method() called" followed by the ChildClass version of method2().
		obj.method(); // BaseClass.method() -> ChildClass.method2() as usual...

		System.out.println( "\nCalling obj.sayHello(); ..." );
		// Static calls are bound by the declared type of obj, not the runtime object.
		obj.sayHello(); // ChildClass.sayHello() - because we accessed the static method via "obj"

		System.out.println( "\nCalling ChildClass.sayHello(); ..." );
		ChildClass.sayHello(); // ChildClass.sayHello()

		System.out.println( "\nCalling BaseClass.sayHello(); ..." );
		BaseClass.sayHello(); // BaseClass.sayHello()

		// Calling explicitly the BaseClass.method2() - only instance-method can access this!
		System.out.println( "\nCalling obj.originalCallToBaseMethod2(); ..." );
		// Goes through super inside ChildClass, since the base version cannot be reached from
		// outside.
		obj.originalCallToBaseMethod2();
	}
}
