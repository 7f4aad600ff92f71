package stackoverflow.multithreadingfiles.jakarta;

public class Part {
	public String getSubmittedFileName() { return null;}
	public String getContentType() { return null;}
	public void write(String pFileName) {}
	public long getSize() { return 0;}
	public void delete() {}
}
