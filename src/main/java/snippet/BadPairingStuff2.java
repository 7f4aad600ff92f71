/*
 * Checks that an order-independent Pairing works as a hash key, then builds random pairings in
 * which no player exceeds a match cap. Pairing stores the smaller index first, so (1,0) and (0,1)
 * compare equal and hash alike. createPairings walks players in index order, drawing random
 * partners until the current player reaches the cap, with a HashSet of pairings ruling out repeats
 * and a HashMap counting matches per player. isPartnerLeft is checked before every draw so a state
 * with no candidate throws instead of looping.
 */
package snippet;

import java.util.HashMap;
import java.util.HashSet;

public class BadPairingStuff2 {

    static class Pairing {
        public final long mPlayer1;
        public final long mPlayer2;

        public Pairing(long pPlayer1, long pPlayer2) {
            // Normalizing the order here is what lets equals and hashCode ignore argument order;
            // new Pairing(1, 0) holds 0 and 1.
            this.mPlayer1 = Math.min(pPlayer1, pPlayer2);
            this.mPlayer2 = Math.max(pPlayer1, pPlayer2);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Each long is folded to an int by XOR of its high and low halves, then combined with
            // the usual 31 multiplier.
            result = prime * result + (int) (this.mPlayer1 ^ (this.mPlayer1 >>> 32));
            result = prime * result + (int) (this.mPlayer2 ^ (this.mPlayer2 >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (this.getClass() != obj.getClass()) return false;
            Pairing other = (Pairing) obj;
            if (this.mPlayer1 != other.mPlayer1) return false;
            if (this.mPlayer2 != other.mPlayer2) return false;
            return true;
        }

        @Override
        public String toString() {
            return "" + this.mPlayer1 + "+" + this.mPlayer2;
        }
    }

    public static void main(String[] args) {

        HashSet<Pairing> pairings2 = new HashSet<>();
        HashMap<Pairing, Long> map = new HashMap<>();
        pairings2.add(new Pairing(0L, 1L));
        map.put(new Pairing(0L, 1L), 1L);
        // Prints true, true, false: (1,0) matches the stored key, while (1,1) is a distinct
        // self-pair key.
        System.out.println(pairings2.contains(new Pairing(0, 1)));
        System.out.println(pairings2.contains(new Pairing(1, 0)));
        System.out.println(pairings2.contains(new Pairing(1, 1)));

        System.out.println("ck: " + map.containsKey(new Pairing(1, 0)));
        System.out.println("ck: " + map.containsKey(new Pairing(0, 1)));
        System.out.println("get: " + map.get(new Pairing(0, 1)));
        Long val = map.get(new Pairing(0, 1));
        // Pairing(1, 0) equals the stored Pairing(0, 1) key, so this put replaces 1 with 2 instead
        // of adding an entry.
        map.put(new Pairing(1, 0), val + 1);

        System.out.println("get: " + map.get(new Pairing(0, 1)));

        // Re-adding (0,1) and (1,0) leaves the size at 1; (1,1) is new and raises it to 2.
        pairings2.add(new Pairing(0, 1));
        System.out.println("Count: " + pairings2.size());
        pairings2.add(new Pairing(1, 0));
        System.out.println("Count: " + pairings2.size());
        pairings2.add(new Pairing(1, 1));
        System.out.println("Count: " + pairings2.size());

        System.out.println("\n\n");
        // With 4 players, each player has only 3 possible partners, so a cap of 4 matches can
        // never be reached, and the pairing ends with an IllegalStateException.
        int players = 4;
        int pairingsAllowed = 4;

        HashSet<Pairing> pairings = createPairings(players, pairingsAllowed);

        System.out.println("All pairings:");
        for (Pairing p : pairings) {
            System.out.println("\t" + p);
        }
    }

    private static HashSet<Pairing> createPairings(int pPlayers, int pPairingsAllowed) {
        HashMap<Integer, Long> matchesPerPlayer = new HashMap<>();
        HashSet<Pairing> pairings = new HashSet<>();

        int maxCounter = 0;
        int playerIndex = 0;
        while (playerIndex < pPlayers) {
            System.out.println("Matching player " + playerIndex);
            // keep drawing random partners until this player is fully booked
            while (true) {
                System.out.println();
                // This check is the only way out of the inner loop; if every free partner is
                // already full or already paired with this player, the check below ends the run.
                if (!canPlayerBeMatchedMoreOften(playerIndex, matchesPerPlayer, pPairingsAllowed)) {
                    // Moving on only when the current player is at the cap means earlier players
                    // are never revisited as the current player.
                    playerIndex++;
                    break;
                }
                if (!isPartnerLeft(playerIndex, pPlayers, pairings, matchesPerPlayer, pPairingsAllowed)) {
                    throw new IllegalStateException("No partner left for player " + playerIndex + "!");
                }
                // A draw is discarded and retried when it hits the player itself, a partner at the
                // cap, or an existing pairing.
                int partnerIndex = (int) (Math.random() * pPlayers);
                if (playerIndex != partnerIndex) {
                    if (canPlayerBeMatchedMoreOften(partnerIndex, matchesPerPlayer, pPairingsAllowed)) {
                        Pairing pairing = new Pairing(playerIndex, partnerIndex);
                        if (!pairings.contains(pairing)) {
                            System.out.println("\tpartner: " + partnerIndex);
                            pairings.add(pairing);
                            // Both counters rise because a pairing counts as a match for each
                            // side.
                            increaseMatchesForPlayer(playerIndex, matchesPerPlayer);
                            increaseMatchesForPlayer(partnerIndex, matchesPerPlayer);

                            System.out.println("\tPaired: " + pairing);
                        }
                    }
                }
            }
        }

        return pairings;
    }

    private static void increaseMatchesForPlayer(int pPlayerIndex, HashMap<Integer, Long> pMatchesPerPlayer) {
        Long oldCount = pMatchesPerPlayer.get(pPlayerIndex);
        // A missing entry starts at 1.
        pMatchesPerPlayer.put(pPlayerIndex, (oldCount == null) ? 1L : oldCount + 1L);
    }

    /**
     * True when another player is not yet paired with this one and can still be matched.
     */
    private static boolean isPartnerLeft(int pPlayerIndex, int pPlayers, HashSet<Pairing> pPairings, HashMap<Integer, Long> pMatchesPerPlayer, int pPairingsAllowed) {
        // Scans every index except the player's own, with the same three conditions that the draw
        // in createPairings applies.
        for (int partnerIndex = 0; partnerIndex < pPlayers; partnerIndex++) {
            if (partnerIndex != pPlayerIndex && !pPairings.contains(new Pairing(pPlayerIndex, partnerIndex)) && canPlayerBeMatchedMoreOften(partnerIndex, pMatchesPerPlayer, pPairingsAllowed)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canPlayerBeMatchedMoreOften(int pPlayerIndex, HashMap<Integer, Long> pMatchesPerPlayer, int pPairingsAllowed) {
        // A missing entry means no matches yet; e.g. with a cap of 4, counts 0 to 3 allow another
        // match and 4 does not.
        Long mpp = pMatchesPerPlayer.get(pPlayerIndex);
        System.out.println("\t\tMPP: " + pPlayerIndex + ": " + mpp);
        if (mpp != null) {
            if (mpp >= pPairingsAllowed) {
                return false;
            }
        }
        return true;
    }
}
