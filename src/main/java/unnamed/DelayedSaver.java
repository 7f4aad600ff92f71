/*
 * Collapses bursts of updates. update queues each value, and a worker thread wakes every mUpdateMS
 * milliseconds, drains the queue keeping only the newest value, and passes it to the SaveLambda on
 * a new saving thread. Values that arrive between two wakes are dropped, except the last one.
 * dispose sets the flag and interrupts the worker, and any update after that throws. When
 * pWaitForSavingThread is set, the worker joins each saving thread before it sleeps again.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public class DelayedSaver<T> {

	public interface SaveLambda<T> {
		void run(T pObject);

	}

	/**
	 * Catching InterruptedException clears the thread's interrupt status, so an interrupt that
	 * arrives during this sleep is not seen by the interrupted check in runLoop; the loop then
	 * stops through mDisposed.
	 */
	public static void sleep(int pMS) {
		try {
			Thread.sleep(pMS);
		} catch (final InterruptedException e) {
		}
	}

	public static void main(String[] args) {

		final SaveLambda<String> saveAction = p -> System.out.println("Saving value [" + p + "]");
		final DelayedSaver<String> ds = new DelayedSaver<>(saveAction, 3000, false, false);
		for (int i = 0; i < 30; i++) {
			// The pause is the square of a random value in 0 to 80, so it ranges from 0 to just
			// under 6400 ms, and short pauses are more frequent.
			sleep((int) Math.pow(Math.random() * 80, 2));
			final String newEventValue = "TestString " + (int) (Math.random() * 100);

			System.out.println("Received new value: " + newEventValue);
			ds.update(newEventValue);

		}
		System.out.println("Test ended.");
		ds.dispose();

	}

	private final LinkedBlockingQueue<T> mQueue = new LinkedBlockingQueue<>();

	private final SaveLambda<T> mSaveLambda;

	private final int mUpdateMS;
	private final Thread mWorkingThread;

	private final boolean mWaitForSavingThread;

	/**
	 * Volatile, so the worker sees the write that dispose makes from another thread.
	 */
	private volatile boolean mDisposed; // fast flag

	public DelayedSaver(SaveLambda<T> pSaveLambda, int pUpdateMS, boolean pUseDaemonThread, boolean pWaitForSavingThread) {
		this.mSaveLambda = pSaveLambda;
		this.mUpdateMS = pUpdateMS;
		this.mWaitForSavingThread = pWaitForSavingThread;

		mWorkingThread = new Thread(() -> {
			runLoop();
		}, this.getClass().getName());
		if (pUseDaemonThread)
			mWorkingThread.setDaemon(true);
		mWorkingThread.start();
	}

	public void update(T pValue) {
		if (mDisposed)
			throw new IllegalStateException("This service is already disposed and cannot accept any more values.");
		mQueue.add(pValue);
	}

	public void dispose() {
		mDisposed = true;
		mWorkingThread.interrupt();
	}

	private void runLoop() {
		System.out.println(this.getClass() + " started.");
		while (!mDisposed) {
			sleep(mUpdateMS);
			final T latestValue = grabLatestValue();
			// Null means the queue was empty, because LinkedBlockingQueue rejects null values, so
			// update(null) throws NullPointerException.
			if (latestValue != null) {
				final Thread savingThread = new Thread(() -> {
					mSaveLambda.run(latestValue);
				}, this.getClass().getName() + " Saving Thread");
				savingThread.start();
				if (mWaitForSavingThread) {
					try {
						savingThread.join();
					} catch (InterruptedException e) {
						System.err.println("Error while waiting for Saving Thread:");
						e.printStackTrace();
					}
				}
			} else
				System.out.println(" (" + this.getClass().getName() + " checked, but no values present, skipping.)");
			// Thread.interrupted also clears the flag; this check catches an interrupt that
			// arrived outside sleep, for example while joining a save.
			if (Thread.interrupted())
				break;
		}
	}

	/**
	 * Polls until the queue is empty and returns the last value polled: with A, B and C queued it
	 * returns C and discards A and B; on an empty queue it returns null.
	 */
	private T grabLatestValue() {
		T value = mQueue.poll();
		while (true) {
			final T tmp = mQueue.poll();
			if (tmp == null)
				break;
			value = tmp;
		}
		return value;
	}

}
