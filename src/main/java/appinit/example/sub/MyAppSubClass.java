/*
 * Reads this class's MyAppAnnot reflectively and prints it; RUNTIME retention keeps the annotation
 * readable at run time.
 */
package appinit.example.sub;

import appinit.MyAppAnnot;

@MyAppAnnot( name = "my new test name" )
public class MyAppSubClass {
	
	public static void x () {
		MyAppAnnot cls = MyAppSubClass.class.getAnnotation( MyAppAnnot.class );
		System.out.println( " => " + cls );
	}
}
