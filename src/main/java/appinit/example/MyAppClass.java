/*
 * Prints a greeting, then passes MyAppSubClass.x to JcUThread.start as a lambda, which reads and
 * prints the class's annotation.
 */
package appinit.example;

import appinit.MyAppAnnot;
import appinit.example.sub.MyAppSubClass;

import jc.lib.lang.thread.JcUThread;

@MyAppAnnot( name = "my new test name" )
public class MyAppClass {
	public static void main (String[] pArgs) {
		System.out.println( "Hey!" );
		JcUThread.start( ( ) -> MyAppSubClass.x( ) );
	}
}
