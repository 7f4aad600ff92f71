/*
 * Creates two-element String arrays, first through Array.newInstance and then twice through
 * JcUArray._create, printing after each step. It then fills the last array from the source and
 * prints it.
 */
package arrays;

import java.lang.reflect.Array;

import jc.lib.lang.variable.JcUArray;

public class TestArrayCreation {

	public static void main (String[] pArgs) {
		String[] arr = { "eins", "zwei", "drei" };
		
		String[] actual1 = (String[]) Array.newInstance(arr.getClass().getComponentType(), 2);
		System.out.println( "Check 1 complete." );
		String[] actual2 = JcUArray._create( 2, new String[] { "a" } );
		System.out.println( "Check 2 complete." );
		String[] actual3 = JcUArray._create( 2, arr );
		System.out.println( "Check 3 complete." );
		
		// The bound is actual3.length, not arr.length, so only as many strings as actual3 holds
		// are copied.
		for ( int i = 0; i < actual3.length; i++ ) {
			actual3[i] = arr[i];
		}
		
		System.out.println( "Results:" );
		for ( String string : actual3 ) {
			System.out.println( "\t" + string );
		}
		System.out.println( "Done." );
	}

}
