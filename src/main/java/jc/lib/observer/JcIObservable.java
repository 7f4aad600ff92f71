package jc.lib.observer;

import java.util.ArrayList;
import java.util.function.Predicate;

/** Something that listeners can watch; the implementer only gives the list. */
public interface JcIObservable<T> {
	ArrayList<T> getListeners();

	/** Adds pListener; null is ignored. */
	default void addListener(final T pListener) {
		// Adding the same listener twice notifies it twice.
		if (pListener != null) getListeners().add(pListener);
	}

	/**
	 * Tells every listener; pNotifier returns true where a listener asks to stop.
	 * @return true (keep going) while no listener asked to stop
	 */
	default boolean notifyListeners(final Predicate<T> pNotifier) {
		boolean keepGoing = true;
		for (final T l : getListeners()) {
			// Every listener is told, even after one asked to stop; the result only reports it.
			if (pNotifier.test(l)) keepGoing = false;
		}
		return keepGoing;
	}
}
