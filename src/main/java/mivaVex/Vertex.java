/*
 * Pairs a path's last vertex with the path's weight; compareTo subtracts this weight from the
 * other's, so heavier paths sort first.
 */
package mivaVex;

public class Vertex implements Comparable<Vertex> {
	public int lastVertexInPath;
	public int weightOfPath;
	
	public Vertex (final int pLastVertexInPath, final int pWeightOfPath) {
		this.lastVertexInPath = pLastVertexInPath;
		this.weightOfPath = pWeightOfPath;
	}
	
	@Override public int compareTo (final Vertex pO) {
		return pO.weightOfPath - this.weightOfPath;
	}
}
