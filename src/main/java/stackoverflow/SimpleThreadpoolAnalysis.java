package stackoverflow;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Analyze threads in thread pool.<br>
 * <br>
 * With the capability of printing  the threadpools' stack traces in a simplified way.<br>
 */
public class SimpleThreadpoolAnalysis
{
	private static final long sStartMS          = System.currentTimeMillis();

	/**
	 * Get 'timestamp' since this application was started.
	 *
	 * @return
	 */
	public static long now()
	{
		return System.currentTimeMillis() - sStartMS;
	}

	/**
	 * Small utility method to sleep without the need of try/catch overhead.
	 *
	 * @param pMS
	 */
	public static void sleep(final long pMS)
	{
		// An interruption is swallowed and the thread's interrupt flag is not restored, so the
		// sleep simply ends early.
		try { Thread.sleep(pMS); } catch (@SuppressWarnings("unused") final InterruptedException e) {}
	}

	private final Set<Thread>   mWorkingThreads;

	private int                 mPrintStackDepth;

	public SimpleThreadpoolAnalysis()
	{
		super();

		this.mPrintStackDepth   = 5;
		// Pool threads add and remove themselves concurrently. Iterating over this set still needs
		// to synchronize on it.
		this.mWorkingThreads    = Collections.synchronizedSet(new HashSet<>());
	}

	/**
	 * Set the number of stack elements that will actually be printed when printing the stack traces.<br>
	 *
	 * @param pPrintStackDepth
	 */
	public void setPrintStackDepth(final int pPrintStackDepth)
	{
		this.mPrintStackDepth = pPrintStackDepth;
	}

	/**
	 * Run given runnable and keep track of its thread.<br>
	 *
	 * @param pLambda
	 */
	public void runChecked(final Runnable pLambda)
	{
		if (pLambda == null) return;

		final Thread currentThread  = Thread.currentThread();

		try
		{
			System.out.println("SimpleThreadpoolAnalysis.runChecked() adding thread " + currentThread.getName());
			this.mWorkingThreads.add(currentThread);

			pLambda.run();
		}
		finally
		{
			System.out.println("SimpleThreadpoolAnalysis.runChecked() removing thread " + currentThread.getName());
			this.mWorkingThreads.remove(currentThread);
		}
	}

	/**
	 * print a mini stack trace per worker thread.<br>
	 */
	public void printMiniStackTraces()
	{
		System.out.println("Working Threads at " + (now()));
		// Loops over a copy taken under the set's lock, as workers add and remove themselves meanwhile.
		for (final Thread t: this.mWorkingThreads.toArray(new Thread[0]))
		{
			System.out.println("\t" + "Thread " + t.getId() + ": " + t.getName());
			// This is a snapshot of another running thread and can be empty. Only the top
			// mPrintStackDepth frames are printed.
			final StackTraceElement[] st    = t.getStackTrace();

			for (int i = 0; i < Math.min(st.length, this.mPrintStackDepth); i++)
				System.out.println("\t\t" + st[i]);
		}
	}

	/**
	 * Creates & starts 'print mini stack traces' thread.
	 *
	 * @param pUpdateEveryXMs
	 * @param pDurationMS
	 * @return
	 */
	public Thread runSupervisorThread(final int pUpdateEveryXMs, final long pDurationMS)
	{
		System.out.println("Supervisor Thread starting...");

		final Thread t  = new Thread(() -> this.runSupervisorThread_(pUpdateEveryXMs, pDurationMS), "Pool Supervisor Thread");
		// As a daemon thread, the supervisor does not keep the JVM alive by itself.
		t.setDaemon(true);
		t.start();

		return t;
	}

	/**
	 * <i>Do not call this method on your own!</i><br>
	 *
	 * Use {@link #runSupervisorThread(int, long)} instead.
	 *
	 * @param pUpdateEveryXMs
	 * @param pDurationMS
	 */
	private void runSupervisorThread_(final int pUpdateEveryXMs, final long pDurationMS)
	{
		System.out.println("Supervisor Thread starting...");

		// Integer division: 60000 ms every 100 ms gives 600 prints. A zero interval throws
		// ArithmeticException.
		final int NUMBER_OF_RUNS    = (int) (pDurationMS / pUpdateEveryXMs);

		for (int i = 0; i < NUMBER_OF_RUNS; i++)
		{
			//	Wait x ms
			System.out.flush();
			sleep(pUpdateEveryXMs);

			//	Print
			this.printMiniStackTraces();
		}

		System.out.println("Supervisor Thread ending...");
	}

	/**
	 * Example worker.<br>
	 * Does nothing interesting.
	 *
	 */
	public static class TestWorker implements Runnable
	{
		public TestWorker()
		{
			super();
		}

		@Override
		public void run()
		{
			// Never returns, so each task holds its pool thread for good and the fixed pool never
			// goes idle.
			for (;;)
			{
				this.subDelegator();
			}
		}

		/**
		 * Sleeps a random time, then delegates to a randomly chosen run_ method.<br>
		 *
		 * @return Value returned by the chosen run_ method, or -1 if none was chosen.
		 */
		private int subDelegator()
		{
			sleep((long) (Math.random() * 1000.0));
			// Produces 0..9. Values 6 to 9 fall through to -1, so about 40% of iterations just
			// sleep.
			final int randomIndex   = (int) (Math.random() * 10.0);

			switch (randomIndex)
			{
			case 0: return this.run_0();
			case 1: return this.run_1();
			case 2: return this.run_2();
			case 3: return this.run_3();
			case 4: return this.run_4();
			case 5: return this.run_5();
			default:
				break;
			}

			return -1;
		}

		private int run_0()
		{
			sleep(500);
			return 0;
		}

		private int run_1()
		{
			sleep(1000);
			return 1;
		}

		private int run_2()
		{
			sleep(2000);
			return 2;
		}

		private int run_3()
		{
			sleep(3000);
			return 3;
		}

		private int run_4()
		{
			sleep(4000);
			return 4;
		}

		private int run_5()
		{
			sleep(5000);
			return 5;
		}
	}

	public static void main(final String[] args)
	{
		//	Create instance of this class
		final SimpleThreadpoolAnalysis sta  = new SimpleThreadpoolAnalysis();

		//	Start the supervisor thread
		sta.runSupervisorThread(100, 60 * 1000);

		//	Prepare threadpool
		final int cores             = Runtime.getRuntime().availableProcessors();
		// The pool has cores+1 threads for 10 tasks that never end. Tasks beyond the pool size
		// wait in the queue forever. The executor is never shut down, so its non-daemon threads
		// keep the JVM running.
		final ExecutorService executor  = Executors.newFixedThreadPool(cores + 1);
		final int tasks             = 10;

		//	Run test workers
		for (int i = 0; i < tasks; i++)
		{
			final Runnable runnable     = new TestWorker();
			final Runnable checkedRunnable  = () -> sta.runChecked(runnable);
			executor.submit(checkedRunnable);
		}

	}
}
