/*
 * Each start() call creates and starts a new thread running private run().
 */
package stackoverflow.mythread;

public class BetterMyThread {

	private Thread myLocalThread;
	
	public void start(){
		myLocalThread = new Thread(() -> {
			run();
		});
		myLocalThread.start();
	}
	
	private void run(){
		//TODO: make this fun
	}
}
