/*
 * Fills a priority queue with five random values in [0, 10) and drains it. The comparator passes q
 * before p, which reverses whatever order JcUDouble.compare gives.
 */
package unnamed;

import java.util.PriorityQueue;

import jc.lib.lang.variable.primitives.JcUDouble;

public class TestDoublePrioQ {

    static class X {
        public final double mValue;

        public X(double pValue) {
            mValue = pValue;
        }
    }

    public static void main(String[] args) {

        final PriorityQueue<X> queue = new PriorityQueue<>((p, q) -> JcUDouble.compare(q.mValue, p.mValue));

        for (int i = 0; i < 5; i++) {
            queue.add(new X(Math.random() * 10));
        }

        System.out.println("List:");
        // Only poll returns elements in comparator order; iterating the queue would not.
        while (!queue.isEmpty()) {
            X val = queue.poll();
            System.out.println("\t" + val.mValue);
        }

    }
}
