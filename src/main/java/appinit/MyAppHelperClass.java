/*
 * Prints one line when the class initializes, and two more lines each time an instance is
 * constructed.
 */
package appinit;

public class MyAppHelperClass {
		static {
			System.out.println( "MyAppHelperClass.enclosing_method() static" );
		}
		public MyAppHelperClass () {
			System.out.println( "MyAppHelperClass.enclosing_method()" );
			System.out.println( "MyAppHelperClass.MyAppHelperClass()" );
		}
}
