/*
 * One constructor taking an initial string; the class has no other members.
 */
package jc.lib.lang.string;

public class JcStringBuilder {
	public JcStringBuilder(final String pInitial) {}
}
