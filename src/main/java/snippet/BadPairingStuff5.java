/*
 * Builds random pairings among numbered players, each capped at a shared number of matches, and
 * prints them. createPairings visits the players in ID order. For each one it keeps drawing random
 * opponents from a PartnerMap until the player reaches the cap, records a Pairing, strikes the two
 * from each other's lists, and drops any capped player from every list. Match counts live on the
 * Player objects and are never reset, so a second createPairings call on the same instance starts
 * from the counts left by the first.
 */
package snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BadPairingStuff5
{
	static class Player
	{
		public final int mID;
		/**
		 * Read only by canPlayAnotherMatch, to fetch the cap from the owning instance.
		 */
		private final BadPairingStuff5 mParentLogic;
		
		/**
		 * Number of pairings this player is in; createPairings raises it on both sides of each new
		 * pairing.
		 */
		public int mMatches;
		
		public Player(int pID, BadPairingStuff5 pBadPairingStuff5)
		{
			mID = pID;
			mParentLogic = pBadPairingStuff5;
		}

		/**
		 * hashCode and equals use only mID, so Player objects with the same ID act as one key in
		 * PartnerMap's HashMap and in ArrayList.remove.
		 */
		@Override
		public int hashCode()
		{
			return mID;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;
			Player other = (Player) obj;
			if (mID != other.mID) return false;
			return true;
		}

		@Override
		public String toString()
		{
			return "Player[" + mID + "]";
		}
		
		public void incMatches()
		{
			mMatches++;
		}
		
		public int getMatches()
		{
			return mMatches;
		}
		
		/**
		 * With a cap of 4, counts 0 to 3 allow another match and 4 does not.
		 */
		public boolean canPlayAnotherMatch()
		{
			if (getMatches() < mParentLogic.mPairingsAllowed)
				return true;
			return false;
		}
	}
	
	static class Pairing
	{
		public final Player mPlayer1;
		public final Player mPlayer2;
		
		/**
		 * Stores the lower ID first, so Pairing(p7, p3) and Pairing(p3, p7) hold the same order.
		 */
		public Pairing(Player pPlayer1, Player pPlayer2)
		{
			if (pPlayer1.mID < pPlayer2.mID)
			{
				mPlayer1 = pPlayer1;
				mPlayer2 = pPlayer2;
			}
			else
			{
				mPlayer1 = pPlayer2;
				mPlayer2 = pPlayer1;
			}
		}
		
		public String toString()
		{
			return mPlayer1 + "+" +mPlayer2;
		}

		/**
		 * For IDs 2 and 5 this gives 31 * (31 + 2) + 5 = 1028, whichever order the constructor
		 * received them in.
		 */
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + mPlayer1.mID;
			result = prime * result + mPlayer2.mID;
			return result;
		}

		/**
		 * Players are compared by reference, which works within one run because each ID has
		 * exactly one Player object.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Pairing other = (Pairing) obj;
			if (mPlayer1 != other.mPlayer1)
				return false;
			if (mPlayer2 != other.mPlayer2)
				return false;
			return true;
		}
	}
	
	static class PartnerMap
	{
		/**
		 * Maps each player to the opponents it may still be paired with. Every update removes
		 * symmetrically, so a player's list is empty only when no other list holds it.
		 */
		private final HashMap<Player, ArrayList<Player>> mMap;
		
		/**
		 * Iterates pPlayers twice, so the Iterable must be re-iterable. With 10 players, each list
		 * holds the 9 others.
		 */
		public PartnerMap(Iterable<Player> pPlayers)
		{
			mMap = new HashMap<Player, ArrayList<Player>>();
			for (Player player : pPlayers)
			{
				ArrayList<Player> partners = new ArrayList<Player>();
				for (Player partner : pPlayers)
				{
					if (player != partner)
					{
						partners.add(partner);
					}
				}
				
				mMap.put(player, partners);
			}
		}
		
		/**
		 * Math.random lies in [0, 1), so the index runs from 0 to size - 1; with 9 candidates, 0.5
		 * gives index 4. An unknown player makes mMap.get return null, and size() then throws a
		 * NullPointerException.
		 */
		public Player getPartner(Player pPlayer)
		{
			ArrayList<Player> possiblePartners = mMap.get(pPlayer);
			if (possiblePartners.size() < 1)
				throw new IllegalStateException("Not enough partners for " + pPlayer + "!");
			return possiblePartners.get((int)(Math.random() * possiblePartners.size()));
		}
		
		/**
		 * ArrayList.remove(Object) drops the first element equal to the argument, so each player
		 * loses the other once.
		 */
		public void removePartners(Player pPlayer, Player pPartner)
		{
			System.out.println("\t\tBadPairingStuff5.PartnerMap.removePartners(" + pPlayer + ", " + pPartner + ")");
			System.out.println("\t\t\tRemoving for " + pPlayer);
			System.out.println("\t\t\t\tBEFORE: " + toString(mMap.get(pPlayer)));
			mMap.get(pPlayer).remove(pPartner);
			System.out.println("\t\t\t\tAFTER: " + toString(mMap.get(pPlayer)));
			System.out.println("\t\t\tRemoving for " + pPartner);
			System.out.println("\t\t\t\tBEFORE: " + toString(mMap.get(pPartner)));
			mMap.get(pPartner).remove(pPlayer);
			System.out.println("\t\t\t\tAFTER: " + toString(mMap.get(pPartner)));
		}
		
		/**
		 * Renders IDs as "[1 4 7 ]", with a space after each.
		 */
		static String toString(Iterable<Player> pPlayers)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			for (Player player : pPlayers)
				sb.append(player.mID + " ");
			sb.append("]");
			return sb.toString();
		}
		
		/**
		 * Removes the player from every list, its own included, then empties its own list, so a
		 * later getPartner for it throws.
		 */
		public void removePlayerCompletely(Player pPlayer)
		{
			System.out.println("\t\t\tBadPairingStuff5.PartnerMap.removePlayerCompletely(" + pPlayer + ")");
			
			for (ArrayList<Player> partnerMap : mMap.values())
				partnerMap.remove(pPlayer);
			
			mMap.get(pPlayer).clear();
		}
		
		public void print()
		{
			System.out.println("Partner Map");
			
			for (Map.Entry<Player, ArrayList<Player>> e : mMap.entrySet())
			{
				System.out.println("\t" + e.getKey());
				for (Player v : e.getValue())
					System.out.println("\t\t" + v);
			}
		}
	}
	
	final int mPairingsAllowed;
	
	public static void main(String[] args)
	{
		int players = 10;
		int pairingsAllowed = 4;
		
		BadPairingStuff5 algo = new BadPairingStuff5(players, pairingsAllowed);
		
		ArrayList<Pairing> pairings = algo.createPairings();
		
		System.out.println("All pairings:");
		// Counts how often each ID appears; with 10 players and a cap of 4, a complete result has
		// 20 pairings and a count of 4 for each ID.
		HashMap<Long, Long> playCounter = new HashMap<Long, Long>();
		for (Pairing p : pairings)
		{
			System.out.println("\t" + p);
			
			Long oldCount = playCounter.get((long)p.mPlayer1.mID);
			playCounter.put((long)p.mPlayer1.mID, oldCount == null ? 1L:oldCount+1);
			
			oldCount = playCounter.get((long)p.mPlayer2.mID);
			playCounter.put((long)p.mPlayer2.mID, oldCount == null ? 1L:oldCount+1);
		}
		
		System.out.println("Pairings per Player: ");
		for (Map.Entry<Long, Long> e : playCounter.entrySet())
			System.out.println("\t" + e.getKey() + " -> " + e.getValue());
		
		System.out.println("All done.");
	}
	
	private final ArrayList<Player> mPlayers;
	
	public BadPairingStuff5(int pPlayersCount, int pPairingsAllowed)
	{
		mPlayers = new ArrayList<Player>();
		mPairingsAllowed = pPairingsAllowed;
		
		for (int i = 0; i < pPlayersCount; i++)
			mPlayers.add(new Player(i, this));
	}
	
	public ArrayList<Pairing> createPairings()
	{
		ArrayList<Pairing> ret = new ArrayList<Pairing>();
		
		PartnerMap partnerMap = new PartnerMap(mPlayers);
		
		for (Player player : mPlayers)
		{
			try
			{
				System.out.println("Creating matches for " + player + " (" + player.getMatches() + ")");
				
				int errorCounter = 0;
				// A drawn partner already at the cap is skipped, and the loop draws again.
				while (player.canPlayAnotherMatch())
				{
					Player partner = partnerMap.getPartner(player);
					
					if (errorCounter++ > 1000)
					{
						System.out.println("STOP!");
					}
					
					if (!partner.canPlayAnotherMatch()) continue;
					
					Pairing newPairing = new Pairing(player, partner);
					
					// A repeated pairing is reported but still added.
					if (ret.contains(newPairing))
						System.out.println("WARNING! Double hit for " + newPairing);
					
					ret.add(newPairing);
					
					partnerMap.removePartners(player, partner);
					
					player.incMatches();
					partner.incMatches();
					
					System.out.println("\tMatched with " + partner);
					
					// Taking a capped partner out of every list keeps later players from drawing
					// it.
					if (!partner.canPlayAnotherMatch())
						partnerMap.removePlayerCompletely(partner);
				}
				
				// If getPartner threw, this call is skipped and the player stays in the other
				// lists.
				partnerMap.removePlayerCompletely(player);
			}
			catch (Exception e)
			{
				// Reached when a player's list runs empty; the trace is printed between two
				// pauses, and the loop goes on with the next player.
				sleep(100);
				e.printStackTrace();
				sleep();
			}
		}
		
		partnerMap.print();
		
		return ret;
	}
	
	/**
	 * An interrupt only ends the pause early.
	 */
	static void sleep(long pMilliSec)
	{
		try
		{
			Thread.sleep(pMilliSec);
		}
		catch (InterruptedException e)
		{}
	}
	
	static void sleep()
	{
		sleep(100);
	}
}
