/*
 * Holds one value of any type, fixed at construction, to be attached as a tag.
 */
package stackoverflow.trait0r;

public class AnalysisTag<T>
{
	private final T mValue;
	public AnalysisTag(T pValue)
	{
		mValue = pValue;
	}

	public T getValue()
	{
		return mValue;
	}

	public String toString()
	{
		return "AnalysisTag [mValue=" + this.mValue + "]";
	}
}
