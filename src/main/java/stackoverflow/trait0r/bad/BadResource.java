/*
 * Gives implementors a tag held in one interface-level WeakHashMap, which is shared by every
 * implementor and keyed by the object itself.
 */
package stackoverflow.trait0r.bad;

import java.util.WeakHashMap;

import stackoverflow.trait0r.AnalysisTag;

public interface BadResource
{
	WeakHashMap<BadResource, AnalysisTag<?>> tags = new WeakHashMap<>();

	default AnalysisTag<?> getTag()
	{
		return tags.get(this);
	}

	default BadResource tag(AnalysisTag<?> tag)
	{
		tags.put(this, tag);
		return this;
	}

}
