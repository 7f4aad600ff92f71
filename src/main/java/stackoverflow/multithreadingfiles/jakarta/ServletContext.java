package stackoverflow.multithreadingfiles.jakarta;

public class ServletContext {
	public String getMimeType(String pCompleteFile) {
		return null;
	}
}
