/*
 * An empty class with no fields or methods in this resource package.
 */
package jc.lib.interop.sigar.res;

public class Res {
}
