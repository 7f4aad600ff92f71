/*
 * Gives implementors a tag through default methods that delegate to BestResourceConainer, which
 * checks that the calls come from this interface.
 */
package stackoverflow.trait0r.best;

import stackoverflow.trait0r.AnalysisTag;

public interface BestResource
{

	public default AnalysisTag<?> getTag()
	{
		return BestResourceConainer.getTag(this);
	}

	public default BestResource tag(AnalysisTag<?> pTag)
	{
		BestResourceConainer.setTag(this, pTag);
		return this;
	}

}
