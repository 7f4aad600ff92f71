package jc.lib.container.queue.counting;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import jc.lib.container.queue.simple.JcSimpleLinkedList;
import jc.lib.lang.lambdas.JcULambda;

/**
 * A counting queue has a limited amount of total packet value and blocks if that amount is exceeded
 */
public class JcCountingQueue<T> {

	public enum AddAfterEndBehavior {
		THROW_EXCEPTION,
		RESET
	}

	public static boolean DEBUG = false;

	public static final class CannotAddPacketAfterEndSignalledException extends IllegalStateException {
		private static final long	serialVersionUID	= 5639573130761520149L;

		public CannotAddPacketAfterEndSignalledException() {
			super("You cannot add packets after signalEnd() has been called!");
		}
	}

	/**
	 * Stores the value given at add time so take can subtract exactly what add counted, even if an
	 * evaluator is set later.
	 */
	private static final class Pair<T> {
		final long mValue;
		final T    mItem;

		public Pair(long pValue, T pItem) {
			this.mValue = pValue;
			this.mItem = pItem;
		}
	}

	private final JcSimpleLinkedList<Pair<T>>  mDataQueue      = new JcSimpleLinkedList<>();

	/**
	 * Takers and adders use separate locks, so a blocked adder does not stop a taker from removing
	 * items.
	 */
	private final ReentrantLock                mTakeLock        = new ReentrantLock();
	private final Condition                    mNotEmptyCondition  = mTakeLock.newCondition();
	
	private final ReentrantLock                   mAddLock         = new ReentrantLock();
	private final Condition                    mNotFullCondition   = mAddLock.newCondition();
	
	/**
	 * Guards only mValue updates; mDataQueue is guarded by its own monitor.
	 */
	private final Object                   mValueLock       	= new Object();

	private final long                     mMaxValue;

	private long                           mValue;
	private boolean                        mEndSignalled;

	private JcULambda.JcLambda_TrLong<T> mValueEvaluator;

	/**
	 * @param pMaxValue the total sum of immediate packets and packets in the queue
	 */
	public JcCountingQueue(long pMaxValue) {
		mMaxValue = pMaxValue;
	}

	/**
	 * @return true if there is no item in the queue
	 */
	public boolean isEmpty() {
		if (this.mDataQueue.getItemCount() < 1)
			return true;
		return false;
	}

	/**
	 * @return true if the internal value exceeded the maximum
	 */
	public boolean isFull() {
		// Strictly greater: with max 10, a total of exactly 10 still lets add proceed, so the
		// total can go past the maximum by one packet's value.
		if (mMaxValue < mValue)
			return true;
		return false;
	}

	/**
	 * @param pForceRecalc forces the whole queue to be checked
	 * @return the internal counter - if the counter was not set correctly it can be fixed here by iterating over all packets in the queue
	 *
	 */
	public long getValue(boolean pForceRecalc) {
		// With an evaluator set, each item is re-evaluated; otherwise the stored Pair values are
		// summed. Example: items valued 3 and 4 give 7.
		if (pForceRecalc) {
			long acc = 0;
			// The list is walked under its own monitor, as add and take change it under it.
			synchronized (this.mDataQueue) {
				if (this.mValueEvaluator != null) { //User defined
					for (final Pair<T>p : this.mDataQueue) {
						acc += this.mValueEvaluator.run(p.mItem);
					}
				} else { //Prederived
					for (final Pair<T>p : this.mDataQueue) {
						acc += p.mValue;
					}
				}
			}

			synchronized (this.mValueLock) {
				mValue = acc;
			}
		}
		return this.mValue;
	}

	public long getValue() {
		return getValue(false);
	}

	/**
	 * @param pValueEvaluator If set, the internal counter will be calculated using this evaluator.
	 *                        Otherwise the custom value given to add(long, item) is used.
	 */
	public void setValueEvaluator(JcULambda.JcLambda_TrLong<T> pValueEvaluator) {
		this.mValueEvaluator = pValueEvaluator;
	}

	public JcULambda.JcLambda_TrLong<T> getValueEvaluator() {
		return this.mValueEvaluator;
	}

	/**
	 * After this is received no more packets can be added. This is a one way within a usage cycle!
	 */
	public void signalEnd() {
		if (DEBUG) {
			System.out.println("JcCountingQueue.signalEnd()");
		}
		// One-way flag; take returns null once the queue is empty, and add throws from then on.
		// Takers already waiting are woken to see it.
		mTakeLock.lock();
		try {
			this.mEndSignalled = true;
			mNotEmptyCondition.signalAll();
		} finally {
			mTakeLock.unlock();
		}
	}

	/**
	 * @param pValue the custom, external packet submission adds this value to the internal value
	 *
	 *               Blocks if the maximum is exceeded.
	 * @throws InterruptedException
	 */
	public void add(long pValue, T pItem) throws InterruptedException {
		if (DEBUG) {
			System.out.println("Entering ADD: status full:\t" + isFull());
		}
		
		if (this.mEndSignalled) {
			throw new CannotAddPacketAfterEndSignalledException();
		}

		System.out.println("			INDEX 1");

		// Taken before the try, so an interrupt while waiting for it leaves no unheld lock to unlock.
		mAddLock.lockInterruptibly();
		try {
			System.out.println("			INDEX 2");

			// Loops rather than waiting once, because a wake-up does not guarantee the queue has
			// room.
			while (isFull()) {
				System.out.println("			INDEX 3");
				if (DEBUG)
					System.out.println("Parking Adder.");
				System.out.println("			INDEX 4");
				mNotFullCondition.await(); //Wird im take wieder geweckt
				System.out.println("			INDEX 5");
				if (DEBUG)
					System.out.println("Released Adder.");
			}
			System.out.println("			INDEX 6");
			final Pair<T> p = new Pair<>(pValue, pItem);
					
			System.out.println("			INDEX 7");
			synchronized (this.mDataQueue) {
				System.out.println("			INDEX 8");
				this.mDataQueue.addItem(p);
			}
			System.out.println("			INDEX 9");

			// Counted after the item is in the list, so a recalculation through the evaluator
			// includes the new item.
			updateInternalValue(pValue);
			System.out.println("			INDEX 10");
			if (DEBUG) {
				System.out.println("Waking Takers.");
			}
			System.out.println("			INDEX 11");
			System.out.println("			INDEX 12");
			// Passes the wake-up on to another waiting adder while room remains.
			if (!isFull())
				signalNotFull();
		} finally {
			System.out.println("			INDEX 13");
			mAddLock.unlock();
			System.out.println("			INDEX 14");
			System.out.println("Leaving ADD.");
		}
		// Wakes one waiting taker; signalNotEmpty takes the take lock, which a Condition
		// signal requires, only after the add lock is released.
		signalNotEmpty();
	}

	/**
	 * The value for this packet is evaluated internally through the valueEvaluator
	 *
	 * @throws InterruptedException
	 * @throws IllegalStateException if no valueEvaluator is set
	 */
	public void add(T pItem) throws IllegalStateException, InterruptedException {
		if (this.mValueEvaluator == null) {
			throw new IllegalStateException("Call setValueEvaluator(ev) first or call add(value, item) instead!");
		} else {
			// The evaluator's result is passed on as the packet's fixed value.
			add(this.mValueEvaluator.run(pItem), pItem);
		}
	}

	public T take() throws InterruptedException {
		if (DEBUG) {
			System.out.println("Entering TAKE");
		}
		mTakeLock.lockInterruptibly();
		try {
			// Loops until an item arrives, or returns null once the end is signalled and the queue
			// is empty.
			while (isEmpty()) {
				if (this.mEndSignalled) //Wird (korrekterweise) verlassen wenn im data queue sich nichts mehr befindet und mEndSignalled gesetzt wurde.
					return null;
				if (DEBUG) {
					System.out.println("Parking Taker.");
				}
				this.mNotEmptyCondition.await();
				if (DEBUG) {
					System.out.println("Released Taker.");
				}
			}

			final Pair<T> packet;
			synchronized (this.mDataQueue) {
				packet = this.mDataQueue.removeFirstItem();
			}

			updateInternalValue(-packet.mValue);

			// Removing an item lowers the total, so one waiting adder is woken to check again.
			signalNotFull();

			// Passes the signal on to another taker while items remain.
			if (!isEmpty())
				signalNotEmpty();

			if (DEBUG) {
				System.out.println("Returning TAKE");
			}

			return packet.mItem;

		} finally {
			mTakeLock.unlock();
			System.out.println("Leaving TAKE.");
		}
	}

	/**
	 * @param pDifference the diff between added and removed value
	 */
	private void updateInternalValue(final long pDifference) {
		// With an evaluator the difference is ignored and the whole total is recomputed.
		if (this.mValueEvaluator != null) {
			getValue(true);
		} else {
			synchronized (this.mValueLock) {
				this.mValue += pDifference;
			}
		}
	}
	
	private void signalNotEmpty() {
		System.out.println("JcCountingQueue.signalNotEmpty()");
		mTakeLock.lock();
		try {
			mNotEmptyCondition.signal();
		} finally {
			mTakeLock.unlock();
			System.out.println("JcCountingQueue.signalNotEmpty() done");
		}
	}

	private void signalNotFull() {
		System.out.println("JcCountingQueue.signalNotFull()");
		mAddLock.lock();
		try {
			mNotFullCondition.signal();
		} finally {
			mAddLock.unlock();
			System.out.println("JcCountingQueue.signalNotFull() done");
		}		
	}
}
