/*
 * Builds random pairings among ten players with a cap of four matches each, tracked by PairingMap,
 * then prints the pairings and per-player counts. PairingMap holds a symmetric matrix of
 * still-allowed pairs plus per-player counters; createPairings draws a random allowed partner for
 * each player in index order, books the match when the partner has room, and otherwise disables
 * that partner for everyone. Booking clears the pair in both directions, so the same two players
 * are not drawn together again.
 */
package snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BadPairingStuff4 {

    static class Pairing {
        public final long mPlayer1;
        public final long mPlayer2;

        public Pairing(long pPlayer1, long pPlayer2) {
            // Storing the smaller index first makes toString and the counts in main independent of
            // argument order.
            this.mPlayer1 = Math.min(pPlayer1, pPlayer2);
            this.mPlayer2 = Math.max(pPlayer1, pPlayer2);
        }

        @Override
        public String toString() {
            return "" + this.mPlayer1 + "+" + this.mPlayer2;
        }
    }

    static class PairingMap {
        /** Contains true if this combination is allowed. All other are false. */
        private final boolean[][] mPlayerPartnerMap;
        /** Contains the number of avaliable combinations per player */
        private final int[] mPlayerPartnerCounter;
        /** Contains the number of already booked matches per player */
        private final int[] mPlayerMatchCounter;

        /**
         * Per-player cap, checked by canBookAnotherMatch and bookPlayer.
         */
        private final int mMaxMatchesPerPlayer;

        public PairingMap(int pPlayers, int pMaxMatchesPerPlayer) {
            mMaxMatchesPerPlayer = pMaxMatchesPerPlayer;
            mPlayerMatchCounter = new int[pPlayers];
            mPlayerPartnerCounter = new int[pPlayers];
            mPlayerPartnerMap = new boolean[pPlayers][pPlayers];

            // Each off-diagonal cell is set twice, once from each side; every player starts with
            // pPlayers - 1 possible partners, e.g. 9 for ten players.
            for (int playerIndex = 0; playerIndex < pPlayers; playerIndex++) {
                for (int partnerIndex = 0; partnerIndex < pPlayers; partnerIndex++) {
                    if (playerIndex == partnerIndex) {
                        continue;
                    }
                    mPlayerPartnerMap[playerIndex][partnerIndex] = true;
                    mPlayerPartnerMap[partnerIndex][playerIndex] = true;
                }

                mPlayerPartnerCounter[playerIndex] += pPlayers - 1;
            }
        }

        public void bookMatch(int pPlayerIndex, int pPartnerIndex) {
            // Both sides are checked and counted before the matrix changes; if the partner is at
            // the cap, the exception leaves the player's count already raised.
            bookPlayer(pPlayerIndex);
            bookPlayer(pPartnerIndex);

            mPlayerPartnerMap[pPlayerIndex][pPartnerIndex] = false;
            mPlayerPartnerMap[pPartnerIndex][pPlayerIndex] = false;

            // Partner counters fall only here, so they can differ from countPossibleMatches after
            // disablePlayer clears cells.
            mPlayerPartnerCounter[pPlayerIndex]--;
            mPlayerPartnerCounter[pPartnerIndex]--;
        }

        private void bookPlayer(int pPlayerIndex) {
            if (!canBookAnotherMatch(pPlayerIndex)) {
                throw new IllegalStateException("Player " + pPlayerIndex + " has already booked " + mPlayerMatchCounter[pPlayerIndex] + " matches; allowed are " + mMaxMatchesPerPlayer);
            }

            mPlayerMatchCounter[pPlayerIndex]++;
        }

        /**
         * Lists the indices whose cell in this player's row is still true, e.g. "[1 4 ]", with a
         * space after each entry.
         */
        public String getPossibleMatchesFor(int pPlayerIndex) {
            final StringBuilder sb = new StringBuilder();

            sb.append("[");
            for (int i = 0; i < mPlayerPartnerMap.length; i++) {
                if (mPlayerPartnerMap[pPlayerIndex][i]) {
                    sb.append(i + " ");
                }
            }
            sb.append("]");

            return sb.toString();
        }

        /**
         * Returns the stored counter; countPossibleMatches instead recounts the row, and
         * getRandomValidIndex prints the two side by side.
         */
        public int getPossibleMatches(int pPlayerIndex) {
            return mPlayerPartnerCounter[pPlayerIndex];
        }

        public int countPossibleMatches(int pPlayerIndex) {
            int counter = 0;
            for (boolean b : mPlayerPartnerMap[pPlayerIndex]) {
                if (b) {
                    counter++;
                }
            }
            return counter;
        }

        public boolean canBookAnotherMatch(int pPlayerIndex) {
            if (getMatchesOfPlayer(pPlayerIndex) < mMaxMatchesPerPlayer) {
                return true;
            } else {
                return false;
            }
        }

        public int getMatchesOfPlayer(int pPlayerIndex) {
            return mPlayerMatchCounter[pPlayerIndex];
        }

        public int getRandomValidIndex(int pPlayerIndex) {
            if (countPossibleMatches(pPlayerIndex) < 1) {
                throw new IllegalStateException("No pairings left!");
            }

            System.out.println("\t\t\t\t" + countPossibleMatches(pPlayerIndex) + " & " + getPossibleMatches(pPlayerIndex));

            // Rejection sampling over all indices; the check above ensures at least one true cell,
            // so the loop ends with probability one. Past 1000 misses each further miss only
            // prints STOP and drawing continues.
            int errorCounter = 0;
            for (;;) {
                int randomIndex = (int) (Math.random() * mPlayerPartnerMap.length);
                if (mPlayerPartnerMap[pPlayerIndex][randomIndex]) {
                    return randomIndex;
                }
                if (++errorCounter > 1000) {
                    System.out.println("STOP!");
                }
            }
        }

        /**
         * Clearing both row and column removes the player as a candidate for every other player,
         * not only the current one.
         */
        public void disablePlayer(int pPlayerIndex) {
            for (int i = 0; i < mPlayerPartnerMap.length; i++) {
                mPlayerPartnerMap[pPlayerIndex][i] = false;
                mPlayerPartnerMap[i][pPlayerIndex] = false;
            }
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
                // Each pairing counts once for each side, e.g. 3+7 adds one to players 3 and 7.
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
        PairingMap pairingMap = new PairingMap(pPlayers, pPairingsAllowed);

        ArrayList<Pairing> pairings = new ArrayList<>();

        for (int playerIndex = 0; playerIndex < pPlayers; playerIndex++) {
            System.out.println("Creating matches for player " + playerIndex);
            System.out.println("\t" + pairingMap.countPossibleMatches(playerIndex) + " possible matches left");
            System.out.println("\t" + pairingMap.getMatchesOfPlayer(playerIndex) + " matches already booked");
            System.out.println("\tPossible Matches: " + pairingMap.getPossibleMatchesFor(playerIndex));
            System.out.println("\tCan book another: " + pairingMap.canBookAnotherMatch(playerIndex));

            // The loop only ends when the player reaches the cap; a drawn partner that is full is
            // disabled, so once every allowed partner is full getRandomValidIndex throws.
            while (pairingMap.canBookAnotherMatch(playerIndex)) {

                int partnerIndex = pairingMap.getRandomValidIndex(playerIndex);

                // The drawn partner is allowed by the matrix but may already be at its own cap,
                // which the matrix does not track.
                if (pairingMap.canBookAnotherMatch(partnerIndex)) {
                    Pairing pairing = new Pairing(playerIndex, partnerIndex);
                    if (pairings.contains(pairing)) {
                        System.err.println("Double match!");
                    }
                    pairings.add(pairing);
                    
                    // bookMatch clears the pair, so the next draw for this player cannot pick the
                    // same partner.
                    pairingMap.bookMatch(playerIndex, partnerIndex);
                    System.out.println("\t\tcreated pairing with " + partnerIndex);
                    System.out.println("\t\t\tPossible Matches: " + pairingMap.getPossibleMatchesFor(playerIndex));
                    try {
                        // Pauses 100 ms after each booking; an interrupt is only printed and the
                        // loop goes on.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A full partner can never book again, so removing it from all rows keeps
                    // later draws from hitting it.
                    pairingMap.disablePlayer(partnerIndex);
                }
            }
        }
        return pairings;
    }
}
