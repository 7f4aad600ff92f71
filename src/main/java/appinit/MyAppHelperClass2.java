/*
 * Annotated class whose static block and constructor print markers; main prints a greeting and
 * then prints MyAppSubClass's annotation through MyAppSubClass.x.
 */
package appinit;

import appinit.example.sub.MyAppSubClass;

@MyAppAnnot( name = "my new test name" )
public class MyAppHelperClass2 {
	static {
		System.out.println( "MyAppClass2.enclosing_method( static )" );
	}
	public MyAppHelperClass2 () {
		System.out.println( "MyAppClass2.main()" );
	}
	
	public static void main (String[] pArgs) {
		System.out.println( "Hey!" );
		MyAppSubClass.x( );
	}
}
