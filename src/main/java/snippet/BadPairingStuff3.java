/*
 * Builds random pairings among ten players with at most four draws per player, then prints each
 * pairing and how many pairings each player ended up in. Every player starts with a set of all
 * other indices as candidates; drawing a partner removes the pair from both players' sets, so the
 * same two players cannot be drawn together again. Players are handled in index order, and each
 * one's set is cleared after its turn.
 */
package snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BadPairingStuff3 {

    static class Pairing {
        public final long mPlayer1;
        public final long mPlayer2;

        public Pairing(long pPlayer1, long pPlayer2) {
            this.mPlayer1 = Math.min(pPlayer1, pPlayer2);
            this.mPlayer2 = Math.max(pPlayer1, pPlayer2);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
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

        int players = 10;
        int pairingsAllowed = 4;

        ArrayList<Pairing> pairings = createPairings(players, pairingsAllowed);

        System.out.println("All pairings:");

        HashMap<Long, Long> playCounter = new HashMap<>();

        for (Pairing p : pairings) {
            System.out.println("\t" + p);

            {
                Long oldCount = playCounter.get(p.mPlayer1);
                // Each pairing counts once for each side; e.g. 2+5 raises the counts of 2 and 5 by
                // one.
                playCounter.put(p.mPlayer1, (oldCount == null) ? 1L : oldCount + 1L);
            }
            {
                Long oldCount = playCounter.get(p.mPlayer2);
                playCounter.put(p.mPlayer2, (oldCount == null) ? 1L : oldCount + 1L);
            }
        }

        System.out.println("Pairings per Player: ");
        for (Map.Entry<Long, Long> e : playCounter.entrySet()) {
            System.out.println("\t" + e.getKey() + " -> " + e.getValue());
        }

        System.out.println("All done.");
    }

    private static ArrayList<Pairing> createPairings(int pPlayers, int pPairingsAllowed) {
        HashMap<Long, HashSet<Long>> possiblePairings = createPossiblePairingsPerPlayer(pPlayers);

        ArrayList<Pairing> pairings = new ArrayList<>();

        for (int playerIndex = 0; playerIndex < pPlayers; playerIndex++) {
            // The cast matters because keys are Long and an Integer key would never be found;
            // availablePartners is the map's own set, so the removals below shrink it too.
            final HashSet<Long> availablePartners = possiblePairings.get((long) playerIndex);

            // A shortage is only printed and does not stop the run; the loop below draws only while
            // the set is not empty.
            if (availablePartners.size() < pPairingsAllowed) {
                new IllegalStateException("Not enough players available for given pairings!").printStackTrace();
            }

            for (int pairingIndex = 0; pairingIndex < pPairingsAllowed && !availablePartners.isEmpty(); pairingIndex++) {
                Long partnerIndex = getRandomElement(availablePartners);
                Pairing pairing = new Pairing(playerIndex, partnerIndex);
                if (!pairings.contains(pairing)) {
                    pairings.add(pairing);
                }
                possiblePairings.get((long) playerIndex).remove(partnerIndex);
                // Removing from the partner's set as well keeps the candidate sets symmetric; the
                // (long) cast is needed because a boxed Integer would match no element.
                possiblePairings.get(partnerIndex).remove((long) playerIndex);

                if (availablePartners.isEmpty()) {
                    break;
                }
            }
            availablePartners.clear();
        }

        return pairings;
    }

    private static Long getRandomElement(HashSet<Long> pAvailablePartners) {
        // Picks a position in [0, size) and walks the set's iteration order to it; e.g. size 3
        // with a random value of 0.7 gives position 2, the third element.
        final int randomIndex = (int) (pAvailablePartners.size() * Math.random());

        int index = 0;
        for (Long i : pAvailablePartners) {
            if (randomIndex == index++) {
                return i;
            }
        }
        // Reached only for an empty set: the position is 0 and there is nothing to iterate.
        throw new IllegalStateException("Not enough pairings available!");
    }

    /**
     * @return ret.get(playerIndex) is the set of possible partners of that player
     */
    private static HashMap<Long, HashSet<Long>> createPossiblePairingsPerPlayer(int pPlayers) {

        HashMap<Long, HashSet<Long>> ret = new HashMap<>();

        // Example for three players: 0 -> {1, 2}, 1 -> {0, 2}, 2 -> {0, 1}.
        for (int playerIndex = 0; playerIndex < pPlayers; playerIndex++) {
            HashSet<Long> partners = new HashSet<>();
            for (int partnerIndex = 0; partnerIndex < pPlayers; partnerIndex++) {
                if (playerIndex != partnerIndex) {
                    partners.add((long) partnerIndex);
                }
            }
            ret.put((long) playerIndex, partners);
        }

        return ret;
    }
}
