/*
 * Checks the lazy holder with a loader that counts its runs and can be made to throw. Without
 * refresh, the first result is kept, even the null left by a failed run. A plain refresh reruns
 * the loader and loses the value on failure. REFRESH_BUT_NOT_ON_EXCEPTION keeps the old value and
 * rethrows only when the second argument asks for it.
 */
package jc.lib.lang.variable;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jc.lib.lang.variable.JcLazyInit.ERefresh;

class JcLazyInitTest {
	int calls;
	boolean fail;

	JcLazyInit<Integer> counter() {
		return new JcLazyInit<>(p -> {
			++calls;
			if (fail) throw new IllegalStateException("query failed");
			// Storing the run count makes each rerun visible as a new value: 1, then 2.
			p.setValue(calls);
		});
	}

	@Test void withoutRefreshTheFirstResultStaysEvenAFailedOne() {
		final JcLazyInit<Integer> v = counter();
		assertEquals(0, calls, "nothing runs before the first call");
		assertEquals(1, v.getValue(false, false));
		assertEquals(1, v.getValue(false, false));
		fail = true;
		final JcLazyInit<Integer> broken = counter();
		assertNull(broken.getValue(false, false));
		fail = false;
		assertNull(broken.getValue(false, false), "the null of the failed first run is kept");
	}

	@Test void aPlainRefreshLosesTheValueOnFailureTheOtherModeKeepsIt() {
		final JcLazyInit<Integer> v = counter();
		assertEquals(1, v.getValue(true, false));
		assertEquals(2, v.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, false));
		fail = true;
		assertEquals(2, v.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, false));
		assertThrows(IllegalStateException.class, () -> v.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, true));
		assertEquals(2, v.getValue(false, false));
		assertNull(v.getValue(true, false));
	}
}
