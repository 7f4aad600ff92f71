/*
 * Declares an empty package-private class with no members or behaviour.
 */
package stackoverflow;

class Fuck {

}
