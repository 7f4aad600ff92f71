/*
 * For each standard die, rolls a pair ten million times. Prints the mean positive and negative gap
 * between the rolls, the mean of each roll, the mean of the higher and of the lower roll, and the
 * means of two rules that replace a low first roll with a fresh one.
 */
package dnd.rolling.dice;

public class DisAdvantageImprovement {
	public static void main (final String[] pArgs) {
		final int REPETITIONS = 10_000_000;
		
		for ( final int sides : Die.AVAILABLE_SIDES ) {
			System.out.println( "\n\nSimulating a d" + sides + " a " + REPETITIONS + " times..." );
			
			
			final Die d = new Die( sides );
			long advantageAcc = 0;
			long disadvantageAcc = 0;
			long accRoll1 = 0;
			long accRoll2 = 0;
			long accAdv = 0;
			long accDisadv = 0;
			long accReRoll1 = 0;
			long accReRoll2 = 0;
			for ( int j = 0; j < REPETITIONS; j++ ) {
				final int roll1 = d.roll();
				final int roll2 = d.roll();
				
				
				final int delta = roll2 - roll1;
				if ( delta > 0 ) {
					advantageAcc += delta;
				} else {
					disadvantageAcc += delta;
				}
				
				
				accRoll1 += roll1;
				accRoll2 += roll2;
				
				accAdv += Math.max( roll1, roll2 );
				accDisadv += Math.min( roll1, roll2 );
				
				
				// Rerolls a first roll of 1 once, and the line below rerolls a 1 or 2; the fresh
				// roll is kept even if it is just as low.
				final int reroll1 = roll1 > 1 ? roll1 : d.roll();
				accReRoll1 += reroll1;
				
				final int reroll2 = roll1 > 2 ? roll1 : d.roll();
				accReRoll2 += reroll2;
			}
			// Both sums are divided by all repetitions, not by the number of pairs that went each
			// way.
			final float advantageRel = advantageAcc / (float) REPETITIONS;
			final float disadvantageRel = disadvantageAcc / (float) REPETITIONS;
			System.out.println( "\tAdvantage:\t" + advantageRel );
			System.out.println( "\tDisadvantage:\t" + disadvantageRel );
			
			final float avgAccRoll1 = accRoll1 / (float) REPETITIONS;
			final float avgAccRoll2 = accRoll2 / (float) REPETITIONS;
			final float avgAccAdv = accAdv / (float) REPETITIONS;
			final float avgAccDisadv = accDisadv / (float) REPETITIONS;
			System.out.println( "\tAvg Roll 1:\t" + avgAccRoll1 );
			System.out.println( "\tAvg Roll 2:\t" + avgAccRoll2 );
			System.out.println( "\tAvg Advtg:\t" + avgAccAdv );
			System.out.println( "\tAvg Disadv:\t" + avgAccDisadv );
			
			final float avgReroll1 = accReRoll1 / (float) REPETITIONS;
			final float avgReroll2 = accReRoll2 / (float) REPETITIONS;
			System.out.println( "\tAvg ReRoll 1:\t" + avgReroll1 );
			System.out.println( "\tAvg ReRoll 2:\t" + avgReroll2 );
		}
	}
}
