package stackoverflow;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * Use Case: start a long background job and wait for its result.
 *      - Start Timer Thread, so the observer can see that something happens.
 *      - Start Interrupt Thread, which interrupts the waiting thread a few times.
 *      - Wait on the future of the background job, ignoring the interrupts.
 * </pre>
 */
public class InterruptFuture {
    /**
     * The core size is 1 and the queue is unbounded, so the pool never grows past one thread;
     * tasks queue behind each other instead of running in parallel.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 20, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private static final Callable<String> CALL = new Callable<String>() {
        @Override
        public String call() throws Exception {
            System.out.println("InterruptFuture.CALL.new Callable() {...}.call() running...");
            // 1. Wait a while.
            tryToSleep(3000);
            System.out.println("InterruptFuture.CALL.new Callable() {...}.call() done.");

            // 2. Return something wishfull.
            return "Hello World!";
        }
    };

    public static void main(final String[] args) {
        // 1. Start timer thread, just to see if the invoking thread will wait longer.
        runTimerThread();
        // 2. Start the thread which interrupts the main thread later.
        interruptMainThreadLater();
        // 3. Invoke the task and get the result
        final String ret = InterruptFuture.invoke(CALL);
        // 4. See if the returned data is delivered to the main thread
        System.out.println("Result: " + ret);
        // 5. Shutdown the executor.
        executor.shutdown();
    }

    private static Thread runTimerThread() {
        // 1. init start time
        final long startMS = System.currentTimeMillis();

        // 2. create and start a daemon Thread printing the elapsed time.
        return InterruptFuture.startThread(true /*=DAEMON*/, () -> {
            // 2.1. Neither a try/catch required here...
            while (true) {
                // 2.2. Output delta-time.
                final long deltaMS = System.currentTimeMillis() - startMS;
                System.out.println(". " + deltaMS);
                // 2.3. Sleep a while.
                InterruptFuture.tryToSleep(10);
            }
        });
    }

    private static Thread interruptMainThreadLater() {
        // 1. Remember the thread to be interrupted.
        final Thread targetThread = Thread.currentThread();
        // Not a daemon, so the JVM stays alive until all four interrupts are sent, about four
        // seconds, even after main has finished.
        return InterruptFuture.startThread(false, () -> {
            // 2.1 Inner loop.
            for (int i = 1; i <= 4; i += 1) {
                // 2.1 Neither a try/catch required here...
                InterruptFuture.tryToSleep(1000);

                // 2.2. Write text to console, (1) simple log to expecting thread.
                System.out.println("#" + i + "\tInterrupting target thread...");

                // 2.3. Interrupt the target thread.
                targetThread.interrupt();

                // 2.4. Write text to console, (2) simple log to expecting thread.
                System.out.println("#" + i + "\tInterrupting target thread: Done.");
            }
        });
    }

    /**
     * Interrupts while waiting are swallowed and the wait restarts, so this returns only once the
     * task has finished; the caller's interrupt status is not restored afterwards.
     */
    private static <T> T invoke(final Callable<T> task) {
        final Future<T> future = executor.submit(task);
        // 1. Spit the runtime type
        System.out.println("FUTURE: " + future.getClass());
        // 2. Try to get the result
        while (true) {
            try {
                System.out.println("InterruptFuture.invoke() waiting on callable...");
                // 2.1. Get the result
                final T result = future.get();
                System.out.println("InterruptFuture.invoke() got result.");
                return result;
            } catch (final InterruptedException ignore) {
                System.err.println("InterruptFuture.invoke() InterruptedException{future.get()}");
            } catch (final ExecutionException e) {
                System.out.println("InterruptFuture.invoke() ExecutionException{future.get()}");
                // 2.3. Rethrow wrapped exception.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns true when interrupted and false after a full sleep; the interrupted flag is left
     * cleared, so callers that ignore the result lose the interrupt.
     */
    public static boolean tryToSleep(final int pMS) {
        // 1. simple sleep, returns true if it was interrupted.
        try {
            Thread.sleep(pMS);
            return false;
        } catch (final InterruptedException e) {
            return true;
        }
    }
    /**
     * The thread is started before it is returned, so the caller can't change its settings before
     * it runs.
     */
    public static Thread startThread(final boolean pAsDaemon, final Runnable pLambda) {
        // 1. Create physical Thread running the given lambda.
        final Thread t = new Thread(() -> pLambda.run());
        // 1.1. Set properties
        if (pAsDaemon) {
            t.setDaemon(true);
        }
        // 1.2. Finish
        t.start();
        return t;
    }
}
