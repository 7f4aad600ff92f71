package stackoverflow.trait0r.best;

import java.util.WeakHashMap;

import stackoverflow.trait0r.AnalysisTag;

/**
 * This class is designed to store arbitrary Tag objects on resources. Due to this need for general
 * applicability, the storage container will be a WeakHashMap, because this container ensures that
 * only a negligible maximum of memory is wasted by orphaned keys. Therefore, every resource
 * implementing {@link BestResource} can be tagged with @Tag objects. However, it is VERY important
 * that these Tag objects do NOT hold a reference to their resource themselves, since that would
 * defy the purpose of WeakHashMap.<br/>
 * In order for this approach to be codewise clean and be kept save from randomly setting Tag
 * objects clueless to the programmer, I propose that Tag objects are NEVER EVER to be set over
 * another instance than the "this" object of "BestResource" implementors.<br/>
 * Access to the tags is restricted to calls coming through {@link BestResource}.
 *
 */
class BestResourceConainer
{
	/**
	 * Keys are held weakly, so an entry can vanish once its resource is otherwise unreachable.
	 */
	private static WeakHashMap<BestResource, AnalysisTag<?>> tags = new WeakHashMap<>();

	private static void ensureAccess()
	{
		final int CALLER_INDEX = 3;
		// getStackTrace()=0 => ensureAccess()=1 => setTag/getTag()=2 =>
		// BestResource.tag()/getTag()=3
		// In this case, we want to check that the caller is BestResource itself, because it's
		// supposed to be our client
		StackTraceElement[] st = Thread.currentThread().getStackTrace();

		// Fewer than four frames leaves nothing at the caller index; reject instead of indexing
		// out of bounds.
		if (st.length < 4)
		{
			throw new IllegalAccessError("Cannot access BestResourceConainer via external caller!");
		}

		StackTraceElement ste = st[CALLER_INDEX];
		// Only the class name is compared. Default methods of BestResource report that interface
		// as their class and pass. A direct call from any other class fails.
		boolean grantAccess = BestResource.class.getName().equals(ste.getClassName());
		if (!grantAccess)
		{
			throw new IllegalAccessError("Cannot access BestResourceConainer via external caller!");
		}
		// ==> ACCESS GRANTED!
	}

	/**
	 * A later call for the same instance replaces its tag.
	 */
	static void setTag(BestResource pRes, AnalysisTag<?> pTag)
	{
		ensureAccess();
		tags.put(pRes, pTag);
	}

	static AnalysisTag<?> getTag(BestResource pRes)
	{
		ensureAccess();
		return tags.get(pRes);
	}
}
