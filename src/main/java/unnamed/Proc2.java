package unnamed;

class Proc2 implements Comparable<Proc2> {
	final String pid;
	final float cpuPerc;
	final String command;
	
	Proc2(String pLine) {
		// Limit 3 keeps the whole rest of the line, spaces included, as the command; runs of
		// white space between the columns count as one.
		String[] items = pLine.trim().split("\\s+", 3);
		int index = 0;
		pid = items[index++];
		cpuPerc = Float.parseFloat(items[index++]);
		command = items[index++];
	}
	
	@Override
	public String toString() { return "" + cpuPerc + "\t" + command; }

	// orders by descending CPU usage
	@Override
	public int compareTo(Proc2 pOther) { return (int) ((pOther.cpuPerc - cpuPerc) * 100); }
}
