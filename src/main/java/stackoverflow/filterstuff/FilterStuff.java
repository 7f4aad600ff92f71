/*
 * Shows four ways to find the first pet with a given name in a list: a plain loop, a loop with a
 * Function test, and two stream versions. Each is run for a present name, Kathy, and an absent
 * one, Hans. The loop versions return null when nothing matches, while the stream versions call
 * get on an empty Optional, which throws NoSuchElementException. main wraps each demo in its own
 * try, so that exception is printed and the next demo still runs.
 */
package stackoverflow.filterstuff;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class FilterStuff {
	
	public static void main(String[] args) {
		
		{//INIT
			Pet dog = new Pet("Orio", 2);
			Pet cat = new Pet("Kathy", 4);
			Pet lion = new Pet("Usumba", 6);
			
			ArrayList<Pet> pets = new ArrayList<>();
			pets.add(dog);
			pets.add(cat);
			pets.add(lion);
			{
				try {
					simpleOldLoop(pets);
				} catch (Exception ex) {
					ex.printStackTrace(System.out);
				}
			}
			{
				try {
					simpleLoopWithLambda(pets);
				} catch (Exception ex) {
					ex.printStackTrace(System.out);
				}
			}
			{
				try {
					filterStreams(pets);
				} catch (Exception ex) {
					ex.printStackTrace(System.out);
				}
			}
			{
				try {
					filterStreamsWithLambda(pets);
				} catch (Exception ex) {
					ex.printStackTrace(System.out);
				}
			}
		}
	}
	
	
	
	private static void simpleOldLoop(ArrayList<Pet> pPets) {
		System.out.println("\nFilterStuff.simpleOldLoop()");
		System.out.println("Pet named 'Kathy': " + filterPet_simpleOldLoop(pPets, "Kathy"));
		System.out.println("Pet named 'Hans': " + filterPet_simpleOldLoop(pPets, "Hans"));
	}
	private static Pet filterPet_simpleOldLoop(ArrayList<Pet> pPets, String pName) {
		// A null list gives null and null entries are skipped, so a missing name and a missing
		// list look the same to the caller.
		if (pPets == null) return null;
		for (Pet pet : pPets) {
			if (pet != null) {
				if (Objects.equals(pet.getName(), pName)) {
					return pet;
				}
			}
		}
		return null;
	}
	
	
	private static void simpleLoopWithLambda(ArrayList<Pet> pPets) {
		System.out.println("\nFilterStuff.simpleLoopWithLambda()");
		System.out.println("Pet named 'Kathy': " + filterPet_simpleLoopWithLambda(pPets, pet -> Objects.equals(pet.getName(), "Kathy")));
		System.out.println("Pet named 'Hans': "  + filterPet_simpleLoopWithLambda(pPets,  pet -> Objects.equals(pet.getName(),  "Hans")));
	}
	private static Pet filterPet_simpleLoopWithLambda(ArrayList<Pet> pPets, Function<Pet, Boolean> pLambda) {
		if (pPets == null) return null;
		for (Pet pet : pPets) {
			if (pet != null) {
				Boolean result = pLambda.apply(pet);
				// Compares by reference: a match needs the cached Boolean.TRUE instance, which
				// autoboxing in the lambdas here yields; a null result never matches.
				if (result == Boolean.TRUE) {
					return pet;
				}
			}
		}
		return null;
	}
	
	
	private static void filterStreams(ArrayList<Pet> pPets) {
		System.out.println("\nFilterStuff.filterStreams()");
		System.out.println("Pet named 'Kathy': " + filterPet_filterStreams(pPets, "Kathy"));
		System.out.println("Pet named 'Hans': " + filterPet_filterStreams(pPets, "Hans"));
	}
	private static Pet filterPet_filterStreams(ArrayList<Pet> pPets, String pName) {
		// Unlike the loops, a null list or a null entry throws here. With no match, get throws, so
		// the Hans line in the caller is never printed.
		return pPets.stream().filter(p -> Objects.equals(p.getName(), pName)).findAny().get();
	}
	
	
	private static void filterStreamsWithLambda(ArrayList<Pet> pPets) {
		System.out.println("\nFilterStuff.filterStreamsWithLambda()");
		// Overload resolution picks the Predicate version, since a lambda cannot target String.
		System.out.println("Pet named 'Kathy': " + filterPet_filterStreams(pPets, p -> Objects.equals(p.getName(), "Kathy")));
		Predicate<Pet> pdctHans = p -> Objects.equals(p.getName(), "Hans");
		System.out.println("Pet named 'Hans': " + filterPet_filterStreams(pPets, pdctHans));
	}
	private static Pet filterPet_filterStreams(ArrayList<Pet> pPets, Predicate<Pet> pLambdaPredicate) {
		return pPets.stream().filter(pLambdaPredicate).findAny().get();
	}
}
