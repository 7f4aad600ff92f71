/*
 * Calls the package's helpers directly where they are reachable, and through reflection or a child
 * program where not, and checks each against fixed values. Some helpers keep static state, such as
 * the tank's water level and the holder's price table, so the order of calls inside a test
 * matters.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stackoverflow.cupcakemania.util.CurrencyFormatter;
import stackoverflow.lombok.inheritanceproblem.AOPString;
import stackoverflow.notmoving.Location2;
import stackoverflow.prioqueue.PriorityQueueIntegers;
import stackoverflow.reflectivecount.ClassIntrospection;
import stackoverflow.threadsafe.hashmap.pricelist.PriceHolder;
import stackoverflow.variance.genericlambdas.Library;
import stackoverflow.variance.genericlambdas.MyListImpl;
import testutil.Program;

import static testutil.Texts.printed;

/** The parts of the package that other code calls, and the rules the programs rest on. */
class LibraryPartsTest {
	@TempDir Path dir;

	@Test void classOverloadBoxesEachPrimitive() {
		assertEquals("ClassOverload.myMethod(5) of type Integer\n", printed(() -> ClassOverload.myMethod(5)));
		// 'x' comes out as 120 of type Integer, its char code, and not as a Character.
		assertEquals("ClassOverload.myMethod(120) of type Integer\n", printed(() -> ClassOverload.myMethod('x')));
		assertTrue(printed(() -> ClassOverload.myMethod((Object) null)).endsWith("of type null\n"));
	}

	@Test void waterTankLowersItsLevelUntilRefilled() {
		// The level is read through static calls; the first use after construction must return 90,
		// ten below the 100 that refill later reports.
		new WaterTank();
		for (int level = 90; level >= 10; level -= 10) assertEquals(level, WaterTank.useWater());
		// At 0 the tank prints the refill prompt and stays at 0 rather than going below it.
		assertEquals("No water. Please refill\n", printed(() -> assertEquals(0, WaterTank.useWater())));
		assertEquals(100, WaterTank.refill());
		assertEquals(90, WaterTank.useWater());
	}

	@Test void cinditionalSimulationRunsWithOneToThreeLines() {
		for (int i = 0; i < 30; i++) new CinditionalSimulation().startSimulation();
	}

	@Test void stringIncrementRefusesAllNines() {
		// No digit of 999 can take the carry, so the increment fails instead of growing the
		// string.
		assertEquals("Cannot increment the String [999] any further!", assertThrows(IllegalStateException.class, () -> StringIncrement.incrementString("999")).getMessage());
	}

	@Test void asyncCallbackPrintsItsDate() throws Exception {
		// A one-element array carries the result out of the lambda, which may only capture
		// effectively final locals.
		final String[] got = new String[1];
		assertEquals("2021-01-01\n", printed(() -> {
			try {
				got[0] = String.valueOf(new ReturnAsyncCallback().asyncGetCandles().run("2021-01-01"));
			} catch (final Exception e) { throw new IllegalStateException(e); }
		}));
		assertEquals("null", got[0]);
	}

	@Test void smallHelpers() {
		// Amounts are in cents: 250 is 2 dollars and 50 cents, and a zero part is left out, so 0
		// prints nothing and -3000 shows no cents.
		assertEquals("2$ 50¢", CurrencyFormatter.format(250));
		assertEquals("", CurrencyFormatter.format(0));
		assertEquals("5¢", CurrencyFormatter.format(5));
		assertEquals("-30$", CurrencyFormatter.format(-3000));
		assertEquals("abc", AOPString.toLower("AbC"));
		final MyListImpl<String> list = new MyListImpl<>();
		for (final String s : new String[] { "aa", "bb", "cc" }) list.addItem(s);
		// new String makes a distinct object, so index 2 must be found by equality and not by
		// identity.
		assertEquals(2, list.getFirstIndexOf(Library.equality(), new String("cc")));
	}

	@Test void classIntrospectionListsAPublicMemberOnce() {
		assertEquals(List.of("down", "getX", "getY", "left", "right", "toString", "up"), ClassIntrospection.getClassMethods(Location2.class, false, false).stream().map(Method::getName).sorted().toList());
		assertEquals(List.of("x", "y"), ClassIntrospection.getClassVariables(java.awt.Point.class, false, false).stream().map(java.lang.reflect.Field::getName).toList());
	}

	@Test void priorityQueueMovesANodeWhosePriorityWasIncreased() {
		final PriorityQueueIntegers pq = new PriorityQueueIntegers();
		for (int i = 1; i <= 3; i++) pq.insert(i, i);
		pq.increase(1, 5);
		// increase adds 5 to value 1's priority of 1, giving 6, so it moves behind 3 and value 2
		// becomes the front.
		assertEquals(2, pq.peek_frontValue());
		assertEquals("[HEAD][2 @2][3 @3][1 @6][TAIL]", pq.toString());
	}

	@Test void missingChaptersCountsARangeAsLongAsTheChaptersAndASingleIndexPastThem() {
		// With 5 chapters the range 2 to 8 yields 5, the chapter count; with 4 chapters the single
		// index 5 still yields 1.
		assertEquals(5, MissingChapters.missedLectures(5, 2, 8, false));
		assertEquals(1, MissingChapters.missedLectures(4, 5, 5, false));
	}

	@Test void ticketFineTiers() {
		// Speed 60 where 30 is allowed costs 364 with Y; speed 61 without the school zone costs
		// 348, written as its tiers; at the limit nothing is owed.
		assertEquals(364, new Ticket("Peter Lustig", null, null, null, null, null, 30, 60, 2, 14, 1, 2021, "Y").calcFine());
		assertEquals(2 + 160 + 6 * 31, new Ticket("P", null, null, null, null, null, 30, 61, 2, 1, 1, 2021, "N").calcFine());
		assertEquals(0, new Ticket("P", null, null, null, null, null, 30, 30, 2, 1, 1, 2021, "Y").calcFine());
		final Ticket t = new Ticket("Peter Lustig", null, null, null, null, null, 30, 60, 2, 14, 1, 2021, "y");
		// The same ticket with a lower-case y costs 182, half of 364.
		assertEquals(182, t.calcFine(), "only an upper-case Y is a school zone");
		// takeLastName keeps the first word of the name and takes the second word of its argument.
		t.takeLastName("Hans Dampf");
		assertEquals("Peter Dampf", t.getName());
	}

	@Test void priceHolderTellsAChangeOnceAndWakesAWaiter() throws Exception {
		final PriceHolder h = new PriceHolder();
		assertNull(h.getPrice("A"));
		h.putPrice("A", new BigDecimal("1.50"));
		// A key's first price only sets it; the changed flag needs a second, different price, and
		// getPrice clears it again.
		assertFalse(h.hasPriceChanged("A"), "a new key is no change");
		h.putPrice("A", new BigDecimal("2.00"));
		assertTrue(h.hasPriceChanged("A"));
		assertEquals(new BigDecimal("2.00"), h.getPrice("A"));
		assertFalse(h.hasPriceChanged("A"), "reading it takes the change");
		// The waiter blocks on a pool thread; the sleeps give it time to start waiting and time to
		// wake wrongly.
		final CompletableFuture<BigDecimal> waiter = CompletableFuture.supplyAsync(() -> h.waitForNextPrice("A"));
		Thread.sleep(300);
		assertFalse(waiter.isDone());
		h.putPrice("A", new BigDecimal("2.00"));
		Thread.sleep(300);
		// An equal value does not wake the waiter, so a change is judged by the price and not by
		// the put.
		assertFalse(waiter.isDone(), "the same price again is no change to wake for");
		h.putPrice("A", new BigDecimal("3.00"));
		assertEquals(new BigDecimal("3.00"), waiter.get(5, TimeUnit.SECONDS));
	}

	@Test void fascinatingNumberRefusesALimitOutsideItsRange() throws Exception {
		assertEquals("Enter upper limit and lower limit\nINVALID INPUT\n", new Program("stackoverflow.FascinatingNumber").in(dir).input("50\n999\n").run().out());
	}

	@Test void maxSumNodeLooksBelowANodeWithALowerSum() throws Exception {
		// The nested TreeNode's constructor and addChild are reached by reflection and opened with
		// setAccessible.
		final Class<?> treeNode = Class.forName("stackoverflow.MaxSumNode$TreeNode");
		final Constructor<?> ctor = treeNode.getDeclaredConstructor(Object.class);
		ctor.setAccessible(true);
		final Method addChild = treeNode.getDeclaredMethod("addChild", treeNode);
		addChild.setAccessible(true);
		// 1 ─ 100 ─ 1
		//   └ 1 ─ 1 ─ 500     the sums: root 102, 100: 101, the lower branch 2, 501, 500
		final Object root = ctor.newInstance(1), low = ctor.newInstance(1), deep = ctor.newInstance(1);
		// The inner call returns the child it attached, the 100, so the last 1 hangs under it.
		addChild.invoke(addChild.invoke(root, ctor.newInstance(100)), ctor.newInstance(1));
		addChild.invoke(root, low);
		addChild.invoke(low, deep);
		addChild.invoke(deep, ctor.newInstance(500));
		final Object result = MaxSumNode.class.getMethod("maxSumNode", treeNode).invoke(null, root);
		final java.lang.reflect.Field sum = result.getClass().getDeclaredField("nodeSum");
		sum.setAccessible(true);
		// The winner has sum 501, found only by searching below the low branch, whose own sum of 2
		// is far under the root's.
		assertEquals(501, sum.get(result));
	}
}
