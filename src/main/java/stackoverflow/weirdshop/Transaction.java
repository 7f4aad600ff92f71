/*
 * Has no state or behaviour; Shop1 only declares a list of these.
 */
package stackoverflow.weirdshop;

public class Transaction {}
