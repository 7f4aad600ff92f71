/*
 * Pairs numbered players at random in rounds under a shared per-player match cap, and reports both
 * the pairings made and the players who ran out of opponents. Each round of createPairings gives
 * every remaining player one draw from PartnerMap, records any new Pairing, and strikes the pair
 * from each other's lists. Players at the cap or without opponents are collected during the round
 * and removed from the working set afterwards. Each NotEnoughPartnersException is caught per
 * player and kept in the PairingResult, whose isValid is true only when none occurred.
 */
package snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * You have a number of players who may only play a limited number of games. This means they
 * are allowed to be part of a certain number of pairings. Each pairing has to be unique and
 * between 2 players. 
 * 
 * To simplify things, we will introduce a central class: PartnerMap. It holds for every Player
 * a list of potential partners, that the player could play with.
 * We can use this one list to both a) find partners for every player and b) find available
 * players for every player.
 * Example: if we have 10 players, each player has a partner list with 9 partners in it, of course
 * minus the player himself.
 */
public class BadPairingStuff6
{
	static class Player
	{
		public final int mID;
		/**
		 * Used only by canPlayAnotherMatch to read the cap.
		 */
		private final BadPairingStuff6 mParentLogic;
		
		/**
		 * Raised for both players of every pairing createPairings records; never reset.
		 */
		public int mMatches;
		
		public Player(int pID, BadPairingStuff6 pBadPairingStuff6)
		{
			mID = pID;
			mParentLogic = pBadPairingStuff6;
		}

		/**
		 * hashCode and equals use only mID, which is how HashMap, HashSet and ArrayList.remove
		 * find a player.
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
		 * With a cap of 4, counts 0 to 3 return true and 4 returns false.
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
		 * Lower ID goes first, so both argument orders build the same Pairing.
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
		 * IDs 0 and 9 give 31 * (31 + 0) + 9 = 970.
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
		 * Compares players by reference; each ID has a single Player object per run, so this
		 * matches comparing IDs.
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
		 * Lists start symmetric, and removePartners and removePlayerCompletely both keep them that
		 * way. So an empty list means no other list still holds that player.
		 */
		private final HashMap<Player, ArrayList<Player>> mMap;
		
		/**
		 * Iterates pPlayers twice; with 10 players, each list gets the 9 others.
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
		 * Index (int)(Math.random() * size) ranges from 0 to size - 1; with 9 candidates and 0.5
		 * it is 4. The exception carries the player, so createPairings can drop it.
		 */
		public Player getPartner(Player pPlayer)
		{
			ArrayList<Player> possiblePartners = mMap.get(pPlayer);
			if (possiblePartners.size() < 1)
				throw new NotEnoughPartnersException(pPlayer);
			return possiblePartners.get((int)(Math.random() * possiblePartners.size()));
		}
		
		/**
		 * Strikes each player from the other's list so the same pair cannot be drawn again.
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
		 * Output looks like "[0 3 8 ]".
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
		 * Clears the player's own list too, so any later getPartner for it throws
		 * NotEnoughPartnersException.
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
	
	/**
	 * Unchecked, since IllegalStateException is a RuntimeException, so getPartner needs no throws
	 * clause.
	 */
	public static class NotEnoughPartnersException extends IllegalStateException
	{

        private static final long serialVersionUID = -7249807214069096317L;
        private final Player mPlayer;

        public NotEnoughPartnersException(Player pPlayer)
        {
            super("Not enough partners available for " + pPlayer + "!");
            mPlayer = pPlayer;
        }
        
        public Player getPlayer()
        {
            return mPlayer;
        }

	    
	}
	
	/**
	 * Holds the given lists as passed.
	 */
	static class PairingResult
	{
	    public final ArrayList<Pairing> mCreatedPairings;
	    public final ArrayList<Exception> mExceptions;
	    
	    public PairingResult(ArrayList<Pairing> pCreatedPairings, ArrayList<Exception> pExceptions)
        {
            mCreatedPairings = pCreatedPairings;
            mExceptions = pExceptions;
        }
	    
	    /**
	     * True only when no player ran out of partners.
	     */
	    public boolean isValid()
	    {
	        if (mExceptions.size() < 1) return true;
	        return false;
	    }
	}
	
	/**
	 * Per-player match cap read by Player.canPlayAnotherMatch.
	 */
	final int mPairingsAllowed;
	
	public static void main(String[] args)
	{
		int players = 10;
		int pairingsAllowed = 4;
		
		BadPairingStuff6 algo = new BadPairingStuff6(players, pairingsAllowed);
		
		PairingResult pairings = algo.createPairings();
		
		System.out.println("All pairings:");
		// Tallies appearances per ID; a full result with 10 players and a cap of 4 shows 4 for
		// every ID.
		HashMap<Long, Long> playCounter = new HashMap<Long, Long>();
		for (Pairing p : pairings.mCreatedPairings)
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
		
		System.out.println("Exceptions:");
		
		// Flushing stdout and pausing before stack traces go to System.err keeps the two streams
		// from mixing on a shared console.
		System.out.flush();
		sleep();
		
		for (Exception e : pairings.mExceptions)
	    {
	        e.printStackTrace();
	    }
		
		System.err.flush();
		sleep();
		
		System.out.println("Valid result: " + pairings.isValid());
		
		System.out.println("All done.");
	}
	
	private final ArrayList<Player> mPlayers;
	
	public BadPairingStuff6(int pPlayersCount, int pPairingsAllowed)
	{
		mPlayers = new ArrayList<Player>();
		mPairingsAllowed = pPairingsAllowed;
		
		for (int i = 0; i < pPlayersCount; i++)
			mPlayers.add(new Player(i, this));
	}
	
	public PairingResult createPairings()
	{
	    ArrayList<Pairing> createdPairings = new ArrayList<Pairing>();
	    ArrayList<Exception> exceptions = new ArrayList<Exception>();
		PartnerMap possiblePairings = new PartnerMap(mPlayers);
		
		// A copy, so removals from the working set leave mPlayers intact.
		HashSet<Player> playersToHandle = new HashSet<Player>(mPlayers);

		while (!playersToHandle.isEmpty())
		{
		    // Players are gathered here and removed after the loop, because removing from a
		    // HashSet while iterating it throws ConcurrentModificationException. A player can
		    // appear twice, which removeAll handles.
		    ArrayList<Player> removePlayersPerRound = new ArrayList<Player>();
		    
	        // A player draws at most once per round on its own turn, but can gain more matches as
	        // someone else's partner in the same round.
	        for (Player player : playersToHandle)
	        {
	            // Catches players who were capped as a partner, in this round or an earlier one.
	            if (!player.canPlayAnotherMatch())
                {
                    possiblePairings.removePlayerCompletely(player);
                    removePlayersPerRound.add(player);
                    continue;
                }
	            
                try
                {                    
    	            System.out.println("Creating matches for " + player + " (" + player.getMatches() + ")");
                    Player partner = possiblePairings.getPartner(player);
                    
                    // The player gets no match this round and draws again next round.
                    if (!partner.canPlayAnotherMatch()) continue;
                    
                    Pairing newPairing = new Pairing(player, partner);
                    
                    // A repeated pairing is reported but still recorded.
                    if (createdPairings.contains(newPairing))
                        System.out.println("WARNING! Double hit for " + newPairing);
                    
                    createdPairings.add(newPairing);
                    
                    possiblePairings.removePartners(player, partner);
                    
                    player.incMatches();
                    partner.incMatches();
                    
                    System.out.println("\tMatched with " + partner);
                    
                    // The capped partner leaves every list now and the set after the round; if its
                    // own turn comes later this round, the check at the top handles it.
                    if (!partner.canPlayAnotherMatch())
                    {
                        possiblePairings.removePlayerCompletely(partner);
                        removePlayersPerRound.add(partner);
                    }
                }
                catch (NotEnoughPartnersException e)
                {
                    // Reached when the player's list is empty. The player leaves the set after the
                    // round and the exception goes into the result. The flushes and pauses keep
                    // stdout and stderr output apart.
                    System.out.flush();
                    
                    sleep();
                    
                    e.printStackTrace();
                    
                    removePlayersPerRound.add(e.getPlayer());
                    
                    exceptions.add(e);
                    
                    System.err.flush();
                    
                    sleep();
                }
			}

	        // The outer loop ends once every player has either hit the cap or run out of
	        // opponents.
	        playersToHandle.removeAll(removePlayersPerRound);
		}
		
		
		possiblePairings.print();
		
		return new PairingResult(createdPairings, exceptions);
	}
	
	
	
	/**
	 * An interrupt only shortens the pause.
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
