/*
 * Release stages of an application; TEST is the only one defined.
 */
package jc.lib.lang.app;

public enum JcEAppReleaseState {
	TEST,
}
