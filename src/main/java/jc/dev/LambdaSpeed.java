/*
 * Times one loop written five ways: inline, inside try/catch, with the square root in an RX
 * lambda, and with the whole step in a lambda, with and without a local copy. All five run once,
 * then six more rounds follow, each after a two-second pause, so later timings can be compared
 * with the first.
 */
package jc.dev;

import jc.lib.lang.thread.JcUThread;

public class LambdaSpeed {

	public static final long RUNS = 50000000;
	public static final long DIV = 100000000;
	public static final double MULT = 3.24874689E08;

	public static void main(String[] args) {
		// the RX function is so that there is similar setup...

		// TEST 1: raw
		// TEST 2: in try catch
		// TEST 3: defined RX
		// TEST 4: implemented 1 liner
		// TEST 5: implemented full method
		callTest1();
		callTest2();
		callTest3();
		callTest4();
		callTest5();
		for (int i = 0; i < 6; i++) {
			System.out.println("PAUSE");
			JcUThread.sleep(2000);
			callTest1();
			callTest2();
			callTest3();
			callTest4();
			callTest5();
		}

	}

	private static void callTest1() {
		long startMs = System.currentTimeMillis();
		// Repeated roots shrink Double.MAX_VALUE toward 1; once it falls below 2.0 it is
		// multiplied by MULT first, so each step depends on the last result and the value never
		// settles.
		double value = Double.MAX_VALUE;

		for (long i = 0; i < RUNS; i++) {
			if (value < 2.0)
				value = value * MULT;
			value = Math.sqrt(value);
		}

		long endMs = System.currentTimeMillis();
		// Adding 1 keeps the printed time at least 1 ms, even when start and end read the same
		// millisecond.
		long diff = endMs - startMs + 1; // *1 ms unit
		// Printing the final value makes the loop's result observable.
		System.out.println("Test 1 took " + diff + "ms: " + value);

	}

	private static void callTest2() {
		long startMs = System.currentTimeMillis();
		double value = Double.MAX_VALUE;

		for (long i = 0; i < RUNS; i++) {
			try {
				if (value < 2.0)
					value = value * MULT;
				value = Math.sqrt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		long endMs = System.currentTimeMillis();
		long diff = endMs - startMs + 1; // *1 ms unit
		System.out.println("Test 2 took " + diff + "ms: " + value);

	}

	private static void callTest3() {
		long startMs = System.currentTimeMillis();
		RX l = (p) -> Math.sqrt(p);
		double value = Double.MAX_VALUE;

		for (long i = 0; i < RUNS; i++) {
			if (value < 2.0)
				value = value * MULT;
			value = l.fun(value);
		}

		long endMs = System.currentTimeMillis();
		long diff = endMs - startMs + 1; // *1 ms unit
		System.out.println("Test 3 took " + diff + "ms: " + value);

	}

	private static void callTest4() {
		long startMs = System.currentTimeMillis();
		// Unlike test 3, the check against 2.0 moves into the lambda, so the loop body is only the
		// call.
		RX l = (p) -> {
			if (p < 2.0)
				p = p * MULT;
			return Math.sqrt(p);
		};
		double value = Double.MAX_VALUE;

		for (long i = 0; i < RUNS; i++) {
			value = l.fun(value);
		}

		long endMs = System.currentTimeMillis();
		long diff = endMs - startMs + 1; // *1 ms unit
		System.out.println("Test 4 took " + diff + "ms: " + value);

	}

	private static void callTest5() {
		long startMs = System.currentTimeMillis();
		// Copies the parameter into a local before changing it; otherwise it matches test 4.
		RX l = (t) -> {
			double p = t;
			if (p < 2.0)
				p = p * MULT;
			return Math.sqrt(p);
		};
		double value = Double.MAX_VALUE;

		for (long i = 0; i < RUNS; i++) {
			value = l.fun(value);
		}

		long endMs = System.currentTimeMillis();
		long diff = endMs - startMs + 1; // *1 ms unit
		System.out.println("Test 5 took " + diff + "ms: " + value);

	}

	@FunctionalInterface
	private static interface RX {
		public double fun(double val);
	}
}
