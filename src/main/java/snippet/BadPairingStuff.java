/*
 * Draws random pairings among ten players, two draws per player, using a symmetric boolean matrix
 * where true marks a pair already used or ruled out. Each player in turn draws partners from
 * unmarked cells, then has its whole row and column marked so later players cannot pair with it.
 * When a player's row has no free cell left, the next draw throws an IllegalStateException.
 */
package snippet;

public class BadPairingStuff {

    public static void main(String[] args) {
        int players = 10;
        boolean[][] combos = new boolean[players][players];
        int pairings = 2;
        int counter = 0;

        System.out.println("Generating pairs...");
        for (int playerIndex = 0; playerIndex < players; playerIndex++) {
            for (int pairingIndex = 0; pairingIndex < pairings; pairingIndex++) {
                int secondIndex = getFreePairingFrom(combos, playerIndex);
                System.out.println("Compination #" + (counter++) + ":\t" + playerIndex + "+" + secondIndex);

            }
            // Marking the whole row and column also covers cells never drawn, so all of a player's
            // own draws happen during its own turn.
            strikeOutRemainingPairingsForPlayer(combos, playerIndex);
        }

        System.out.println("All done.");
    }

    private static int getFreePairingFrom(boolean[][] combos, int playerIndex) {
        ensurePairingLeft(combos, playerIndex);

        int randomIndex;
        do {
            // Rejection sampling: an index in [0, players) is redrawn until it is neither the
            // player nor marked; the check above guarantees such a cell exists.
            randomIndex = (int) (Math.random() * combos.length);
        } while (randomIndex == playerIndex || combos[playerIndex][randomIndex]);

        combos[playerIndex][randomIndex] = true;
        combos[randomIndex][playerIndex] = true;

        return randomIndex;
    }

    private static boolean isPairingLeft(boolean[][] combos, int playerIndex) {
        for (int i = 0; i < combos.length; i++) {
            if (i != playerIndex && !combos[playerIndex][i]) {
                return true;
            }
        }

        return false;
    }

    private static void ensurePairingLeft(boolean[][] combos, int playerIndex) {
        if (!isPairingLeft(combos, playerIndex)) {
            throw new IllegalStateException("No further pairing possible for Player #" + playerIndex + "!");
        }
    }

    private static void strikeOutRemainingPairingsForPlayer(boolean[][] combos, int playerIndex) {
        for (int i = 0; i < combos.length; i++) {
            combos[playerIndex][i] = true;
            combos[i][playerIndex] = true;
        }
    }
}
