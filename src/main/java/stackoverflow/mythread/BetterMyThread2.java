package stackoverflow.mythread;

public class BetterMyThread2{

	//The ownership of this Thread is completely within this BetterMyThread2.
	private final Thread myLocalThread = new Thread(() -> {
		run();
	});
	
	public void start(){
		myLocalThread.start();
	}
	
	private void run(){
		System.out.println("BetterMyThread2.run()");
	}
	
	public static void main(String[] args) {
		BetterMyThread2 x = new BetterMyThread2();
		// This call runs on the main thread, before the worker thread prints the same line a
		// second time.
		x.run();
		x.start();
	}
	
}
