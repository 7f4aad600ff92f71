/*
 * Gives implementors a tag by reading and writing the static map in BetterResourceConainer
 * directly, keyed by the object itself.
 */
package stackoverflow.trait0r.better;

import stackoverflow.trait0r.AnalysisTag;

public interface BetterResource
{

	public default AnalysisTag<?> getTag()
	{
		return BetterResourceConainer.tags.get(this);
	}

	public default BetterResource tag(AnalysisTag<?> pTag)
	{
		BetterResourceConainer.tags.put(this, pTag);
		return this;
	}

}
