package stackoverflow.trait0r.better;

import java.util.WeakHashMap;

import stackoverflow.trait0r.AnalysisTag;

/**
 * This class is designed to store arbitrary Tag objects on resources. Due to this need for general
 * applicability, the storage container will be a WeakHashMap, because this container ensures that
 * only a negligible maximum of memory is wasted by orphaned keys. Therefore, every resource
 * implementing {@link BetterResource} can be tagged with @Tag objects. However, it is VERY
 * important that these Tag objects do NOT hold a reference to their resource themselves, since that
 * would defy the purpose of WeakHashMap.<br/>
 * In order for this approach to be codewise clean and be kept save from randomly setting Tag
 * objects clueless to the programmer, I propose that Tag objects are NEVER EVER to be set over
 * another instance than the "this" object of "BetterResource" implementors.<br/>
 * Access to the tags is restricted to classes of this package.
 *
 */
class BetterResourceConainer
{
	/**
	 * Package-private static map: any class in this package can read or write it directly. Keys
	 * are weak, so entries go once their resource is otherwise unreachable.
	 */
	static WeakHashMap<BetterResource, AnalysisTag<?>> tags = new WeakHashMap<>();
}
