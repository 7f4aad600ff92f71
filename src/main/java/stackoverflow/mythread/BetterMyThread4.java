package stackoverflow.mythread;

public class BetterMyThread4{

	//The ownership of this Thread is completely within this BetterMyThread4.
	private final Thread myLocalThread = new Thread(new Runnable() {

		@Override
		public void run() {
			// The qualified call is needed because a plain run() here would call this Runnable's
			// own run() again, recursing without end.
			BetterMyThread4.this.run();
		}
	});
	
	public void start(){
		myLocalThread.start();
	}
	
	private void run(){
		//TODO: make this run
	}
	
}
