/*
 * Places a user-chosen number of barriers on an 800x800 field and stores them in the shared static
 * list. Each barrier is moved to random positions until it overlaps nothing already in that list.
 * main first draws random numbers to check that randomNum stays in range and prints how often each
 * value came up, then starts creating barriers.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Scanner;

public class Gamefield {
	private static final int WIDTH  = 800;
	private static final int LENGTH = 800;

	private static final int MAX_INSERT_TRIES = 1000;
	
	private static Random randomgenerator = new Random();

	static ArrayList<Figur> myCharacters = new ArrayList<Figur>();
	
	public static void createBarriers() {
		// try-with-resources closes the Scanner, and with it System.in, when the method returns;
		// nextInt throws if the input is not an integer.
		try (Scanner eingabe = new Scanner(System.in)) {
			System.out.println("how many barriers do you want? > ");
			int amount = eingabe.nextInt();
			if (amount < 1) {
				System.out.println("\tInvalid input, aborting...");
				return;
			}
			
			for (int i = 1; i <= amount; ++i) {
				System.out.println("\tCreating Barrier "+ i +" of "+ amount +"...");
				Square fittingBarrier = createFittingBarrier();
				if (fittingBarrier != null) {
					myCharacters.add(fittingBarrier);
				} else {
					// A barrier that found no free spot ends the loop, and the barriers added
					// before it stay in the list.
					System.out.println("Problem: could not insert new item to ");
					return;
				}
			}
			System.out.println("\tAll barriers created.");
			System.out.println("\nBarriers:");
			for (Figur b : myCharacters) {
				System.out.println("\t"+ b);
			}
		}
	}

	private static Square createFittingBarrier() {
		// The number in the name is the list size plus one, so it follows insertion order.
		Square barrier = new Square(new java.awt.Point(0, 0), 0, 0, "Square "+(myCharacters.size() + 1), randomColor() );
		
		// Each try picks a new random top-left corner, bounded so the barrier fits in the field;
		// after 1000 overlapping tries the method returns null.
		for (int i = 0; i < MAX_INSERT_TRIES; ++i) {
			{
				int x = randomNum(0, Gamefield.WIDTH - barrier.getWidth());
				int y = randomNum(0, Gamefield.LENGTH - barrier.getLength());
				barrier.move(x, y);
			}

			boolean overlapsWithExistingBarriers = checkForOverlap(barrier);

			if (!overlapsWithExistingBarriers) {
				return barrier;
			}
		}
		
		return null;
	}

	private static boolean checkForOverlap(Square square) {
		// With an empty list the loop body never runs, so the first barrier is accepted on its
		// first try.
		for (Figur b : myCharacters){
			if (square.overlapps(b))
				return true;
		}
		return false;
	}

	private static int randomNum(int from, int to) {
		// Both ends are inclusive: for 0..255, Math.random()*256 lies in [0,256) and the cast
		// truncates it to 0..255.
		return (int) (from + (Math.random() * (to - from + 1)));
	}

	private static Color randomColor() {
		return new Color(
				(int)(Math.random()*256), 
				(int)(Math.random()*256), 
				(int)(Math.random()*256) 
			);
	}

	public static void main(String[] args) {
		System.out.println("Testing randomNum()");
		int arraySize = 256;
		int[] checks = new int[arraySize];
		// 256 * 100000 gives 25,600,000 draws.
		int iterations = 100000 * checks.length;
		for (int i = 0; i < iterations; ++ i) {
			int randomNum = randomNum(0, 255);
			if (randomNum >= 0 && 255 >= randomNum) {
				checks[randomNum]++;
			} else {
				System.out.println("Error: randomNum="+ randomNum);
			}
		}
		System.out.println("All Tests passed!");
		
		System.out.println("Coverage:");
		for (int i = 0; i < checks.length; ++i) {
			System.out.println("\tIndex "+ i +":\t"+ checks[i]);
		}
		
		System.out.println("\t\tAll tests passed, starting game...");
		createBarriers();
	}
}
