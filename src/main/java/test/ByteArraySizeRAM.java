/*
 * Sets 0x1FFFFFFF bits in a BitSet, then prints memory used to show its footprint.
 */
package test;

import java.util.BitSet;

import jc.lib.java.environment.JcEnvironmentMemory;

public class ByteArraySizeRAM {
	public static void main(String[] args) {
		final int MAX = 0x1FFFFFFF;

		final BitSet bitset = new BitSet();
		// The end index is exclusive, so bits 0..MAX-1 are set, needing 8,388,608 longs, which is
		// 64 MiB.
		bitset.set(0, MAX);
		System.out.println("MEM:\t" + JcEnvironmentMemory.getMemoryUsedInsideVM());
	}
}
