/*
 * For radii 0 to 99, compares a circle's area with that of a circle whose radius is scaled by the
 * square root of 8/5; the ratio is 1.6, except at 0, where 0/0 gives NaN.
 */
package unnamed;

public class Squares {

	public static void main(String[] args) {
		for (int i=0;i<100;i++) {			
			final float val1 = i;
			final float area1 = (float)(val1*val1*Math.PI);
			
			final float val2 = (float)(i*Math.sqrt(8/5d));
			final float area2 = (float)(val2*val2*Math.PI);
			final float rel = (area2/area1);
			
			System.out.println(i+" rad="+val1+" to "+val2+"\tarea "+area1+" to "+area2+"\t: "+rel);
		}
			
		
		
	}

}
