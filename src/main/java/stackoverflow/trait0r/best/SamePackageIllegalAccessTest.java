/*
 * Calls the tag container's setter and getter directly from a class in the same package, skipping
 * BestResource, and prints whether each call was refused.
 */
package stackoverflow.trait0r.best;

import stackoverflow.trait0r.AnalysisTag;

public class SamePackageIllegalAccessTest
{
	public static void main(String[] args)
	{
		// Try to set tag for anonymous BestResource object
		try
		{
			BestResourceConainer.setTag(new BestResource()
			{
			}, new AnalysisTag<>("[ malicious hack ]"));
			System.out.println("Write successful!");
		}
		catch (Error e)
		{
			// The container's stack check throws IllegalAccessError, which is an Error and not an
			// Exception, so only a catch of Error reaches this line.
			System.out.println("Write access failed as expected");
		}

		// Try to read BestResource object
		try
		{
			AnalysisTag<?> tag = BestResourceConainer.getTag(new BestResource()
			{
			});
			System.out.println("TAG: " + tag);
		}
		catch (Error e)
		{
			System.out.println("Read access failed as expected");
		}
	}
}
