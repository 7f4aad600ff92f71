package stackoverflow.mythread;

public class BetterMyThread3{

	//The ownership of this Thread is completely within this BetterMyThread3.
	private final Thread myLocalThread = new Thread(new Runnable() {

		@Override
		public void run() {
			runLocal();
		}
	});
	
	public void start(){
		myLocalThread.start();
	}
	
	private void runLocal(){
		//TODO: make this run
	}
	
}
