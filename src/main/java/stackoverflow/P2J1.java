/*
 * Holds an empty public class with no fields or methods.
 */
package stackoverflow;

public class P2J1 {}
