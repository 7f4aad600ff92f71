package unnamed;

class Proc2 implements Comparable<Proc2> {
	final String pid;
	final float cpuPerc;
	final String command;
	
	Proc2(String pLine) {
		// Limit 3 keeps the whole rest of the line, spaces included, as the command.
		String[] items = pLine.trim().split(" ", 3);
		int index = 0;
		pid = items[index++];
		// Assumes one space between pid and CPU value; extra spaces make parseFloat fail.
		cpuPerc = Float.parseFloat(items[index++]);
		command = items[index++];
	}
	
	@Override
	public String toString() { return "" + cpuPerc + "\t" + command; }

	// orders by descending CPU usage
	@Override
	public int compareTo(Proc2 pOther) { return (int) ((pOther.cpuPerc - cpuPerc) * 100); }
}
