package unnamed;

class Proc implements Comparable<Proc> {
	final String user;
	final String pid;
	final float cpuPerc;
	final float memPerc;
	final String VSZ;
	final String RSS;
	final String TTY;
	final String stat;
	final String start;
	final String time;
	final String command;
	
	Proc(String pLine) {
		// Columns are split on runs of white space, so the padding of aligned columns is skipped.
		String[] items = pLine.trim().split("\\s+");
		int index = 0;
		user = items[index++];
		pid = items[index++];
		cpuPerc = Float.parseFloat(items[index++]);
		memPerc = Float.parseFloat(items[index++]);
		VSZ = items[index++];
		RSS = items[index++];
		TTY = items[index++];
		stat = items[index++];
		start = items[index++];
		time = items[index++];
		// Only the first token of the command is kept; arguments after further spaces are dropped.
		command = items[index++];
	}
	
	@Override
	public String toString() { return "" + cpuPerc + "\t" + command; }

	// orders by descending CPU usage
	@Override
	public int compareTo(Proc pOther) { return (int) ((pOther.cpuPerc - cpuPerc) * 100); }
}
