/*
 * Checks that Vertex orders a priority queue by its second constructor value, largest first: 9,
 * then 5, then 1.
 */
package mivaVex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.PriorityQueue;

import org.junit.jupiter.api.Test;

class VertexTest {
	@Test void heaviestPathComesFirst() {
		final PriorityQueue<Vertex> q = new PriorityQueue<>();
		q.add(new Vertex(1, 5));
		q.add(new Vertex(2, 9));
		q.add(new Vertex(3, 1));
		assertEquals(2, q.poll().lastVertexInPath);
		assertEquals(1, q.poll().lastVertexInPath);
		assertEquals(3, q.poll().lastVertexInPath);
	}
}
