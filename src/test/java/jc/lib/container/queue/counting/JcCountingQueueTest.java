/*
 * Exercises JcCountingQueue, a blocking queue that sums a weight per item against a maximum. The
 * tests cover order across threads, blocking while the sum is over the maximum, the end signal,
 * and weights computed by a value evaluator.
 */
package jc.lib.container.queue.counting;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class JcCountingQueueTest {

	@Test void producerAndConsumerPassEveryItemInOrder() {
		// Maximum 5, with each item added at weight 2, so the producer keeps blocking until the
		// consumer takes items.
		final JcCountingQueue<Integer> q = new JcCountingQueue<>(5);
		final List<Integer> taken = new ArrayList<>();
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			final Thread producer = new Thread(() -> {
				try {
					for (int i = 0; i < 300; i++) q.add(2, i);
					q.signalEnd();
				} catch (final InterruptedException e) { /* ends the producer */ }
			});
			producer.start();
			// take returns null once the end is signalled and the queue is empty, which ends the
			// loop.
			for (Integer i; (i = q.take()) != null;) taken.add(i);
			producer.join();
		});
		assertEquals(300, taken.size());
		for (int i = 0; i < 300; i++) assertEquals(i, taken.get(i));
		// Every item taken means every weight was subtracted again, so the sum is back to 0.
		assertEquals(0, q.getValue());
	}

	@Test void addBlocksWhileTheSumIsOverTheMaximum() throws Exception {
		final JcCountingQueue<String> q = new JcCountingQueue<>(10);
		// An item heavier than the maximum (11 over 10) is still accepted by the empty queue, and
		// the queue then counts as full.
		q.add(11, "big");
		assertTrue(q.isFull());
		final CompletableFuture<Void> second = CompletableFuture.runAsync(() -> {
			try {
				q.add(1, "small");
			} catch (final InterruptedException e) { throw new IllegalStateException(e); }
		});
		Thread.sleep(300);
		assertFalse(second.isDone(), "add must wait while the queue is over its maximum");
		assertEquals("big", q.take());
		// Taking "big" lowers the sum to 0, so the waiting add of weight 1 can finish within 5 s.
		second.get(5, TimeUnit.SECONDS);
		assertEquals(1, q.getValue(true));
	}

	@Test void signalEndWakesAWaitingTakerAndRefusesAdds() throws Exception {
		final JcCountingQueue<String> q = new JcCountingQueue<>(10);
		final CompletableFuture<String> taker = CompletableFuture.supplyAsync(() -> {
			try {
				return q.take();
			} catch (final InterruptedException e) { throw new IllegalStateException(e); }
		});
		Thread.sleep(300);
		q.signalEnd();
		// The end signal must wake the taker blocked on the empty queue and make it return null.
		assertNull(taker.get(5, TimeUnit.SECONDS));
		assertThrows(JcCountingQueue.CannotAddPacketAfterEndSignalledException.class, () -> q.add(1, "late"));
	}

	@Test void theEvaluatorGivesTheValue() throws Exception {
		final JcCountingQueue<String> q = new JcCountingQueue<>(100);
		// add without a weight needs an evaluator, and none is set yet.
		assertThrows(IllegalStateException.class, () -> q.add("no evaluator"));
		q.setValueEvaluator(String::length);
		q.add("abc");
		q.add("de");
		// String::length weighs "abc" as 3 and "de" as 2, so the sum is 5.
		assertEquals(5, q.getValue());
	}
}
