/*
 * Builds a list of three dogs, copies it into an Animal list that also gets a cat, then prints
 * only the dogs.
 */
package fileitems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnimalPen {
	public static class Animal {
	}
	
	public static class Dog extends Animal {
		private final String	mName;
		
		public Dog (final String pName) {
			this.mName = pName;
		}
		
		@Override public String toString () {
			return "Dog[" + this.mName + "]";
		}
	}
	
	public static class Cat extends Animal {
	}
	
	public static void main (final String[] pArgs) {
		final List<Dog> dogs = new ArrayList<>( );
		dogs.add( new Dog( "1" ) );
		dogs.add( new Dog( "2" ) );
		dogs.add( new Dog( "3" ) );
		
		// The copy is a separate List<Animal>, so it can take a Cat while the dogs list keeps its
		// three dogs.
		final List<Animal> animals = new ArrayList<>( dogs );
		animals.add( new Cat( ) );
		
		for ( final Iterator<Dog> iter = dogs.iterator( ); iter.hasNext( ); ) {
			final Dog dog = iter.next( );
			System.out.println( "\t" + dog );
		}
		
		System.out.println( "Done." );
	}
}
