/*
 * Shows three interfaces that add tag storage to classes through default methods. One empty nested
 * class implements each interface. Main tags each instance with a string and prints the tag it
 * reads back.
 */
package stackoverflow.trait0r;

import stackoverflow.trait0r.bad.BadResource;
import stackoverflow.trait0r.best.BestResource;
import stackoverflow.trait0r.better.BetterResource;

public class Trait0r
{
	static class R1 implements BadResource
	{
	}

	static class R2 implements BetterResource
	{
	}

	static class R3 implements BestResource
	{
	}

	public static void main(String[] args)
	{
		R1 r = new R1();
		r.tag(new AnalysisTag<>("Bier"));

		R2 r2 = new R2();
		r2.tag(new AnalysisTag<>("Schnaps"));

		R3 r3 = new R3();
		r3.tag(new AnalysisTag<>("Wein"));

		System.out.println("R1: " + r.getTag());
		System.out.println("R2: " + r2.getTag());
		System.out.println("R3: " + r3.getTag());
	}
}
