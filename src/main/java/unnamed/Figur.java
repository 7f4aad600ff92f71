package unnamed;

/**
 * A figure on the Gamefield.
 */
abstract class Figur {
}
