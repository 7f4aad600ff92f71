/*
 * Models a die with a fixed number of sides and keeps its last roll. main rolls each standard die
 * ten million times, prints the expected and simulated averages, and then prints each face's count
 * and how far it lies from an even spread.
 */
package dnd.rolling.dice;

import java.text.DecimalFormat;

public class Die {
	
	public static final int[]	AVAILABLE_SIDES	= { 4, 6, 8, 10, 12, 20 };
	
	private final int					mSides;
	private int						mLastRoll;
	
	public Die (final int pSides) {
		this.mSides = pSides;
	}
	
	public int roll () {
		// Math.random() is in [0,1), so the cast gives 0..sides-1 and adding 1 gives 1..sides; for
		// example, 0.99 on a d6 gives 1+5=6.
		this.mLastRoll = 1 + (int) ( Math.random() * this.mSides );
		return this.mLastRoll;
	}
	
	public int getLastRoll () {
		return this.mLastRoll;
	}
	
	public float getExpectedValue () {
		// This is the mean of 1..sides, e.g. 3.5 for a d6; the float literal avoids integer
		// division.
		return ( 1 + this.mSides ) / 2f;
	}
	
	public static void main (final String[] pArgs) {
		final int REPETITIONS = 10_000_000;
		
		
		final DecimalFormat df = new DecimalFormat( "#.##" );
		for ( final int sides : Die.AVAILABLE_SIDES ) {
			System.out.println( );
			System.out.println( );
			System.out.println( "Rolling a d" + sides + " " + REPETITIONS + " times..." );
			
			
			// Index 0 is unused, so each face value indexes its own counter.
			final int[] rolls = new int[sides + 1];
			
			long acc = 0;
			final Die d = new Die( sides );
			for ( int j = 0; j < REPETITIONS; j++ ) {
				final int roll = d.roll();
				rolls[roll]++;
				acc += roll;
			}
			final float avg = acc / (float) REPETITIONS;
			System.out.println( "\tExpected Average:\t" + d.getExpectedValue() );
			System.out.println( "\tSimulated Average:\t" + avg );
			
			
			long rollAcc = 0;
			for ( int j = 1; j < sides + 1; j++ ) {
				rollAcc += rolls[j];
			}
			// The summed counts equal REPETITIONS; dividing by the face count gives each face's
			// count under an even spread.
			final float rollAvg = rollAcc / (float) sides;
			System.out.println( "\tRoll Average:\t\t" + rollAvg );
			
			
			System.out.println();
			System.out.println( "\tDie\tRolled\tDev\tDev%" );
			System.out.println( "\t------\t------\t------\t------" );
			
			for ( int j = 1; j < sides + 1; j++ ) {
				final float dev = rolls[j] - rollAvg;
				final float devRel = 100 * dev / rollAvg;
				
				System.out.println( "\t" + j + "\t" + rolls[j] + "\t" + dev + "\t" + df.format( devRel ) );
			}
			
		}
	}
}
