package unnamed;

/**
 * Keeps Object's identity equals.
 */
class MyObject2 {
}
