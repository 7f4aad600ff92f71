package stackoverflow.variance;

import java.util.ArrayList;
import java.util.Collection;

/**
 * TestCoVsConraVariance <br>
 */
public class TestCoVsConraVariance {
	public static class MyList<T> {
		private final ArrayList<T> mList = new ArrayList<>();
		/** co variance will allow up or down casting of mem type. meaning a list of Meeces is allowed for List of Animals */
		public boolean coVariant(Collection<? extends T> pList) {
			// Elements arrive typed as T because every element of a Collection<? extends T> is
			// some subtype of T.
			for (final T t : pList)
				if (this.mList.contains(t))
					return true;
			return false;
		}

		/** contra variance will allow up or down casting of mem type. meaning a list of Animals is allowed for List of Meeces */
		public boolean contraVariant(Collection<? super T> pList) {
			// Elements can only be read as Object here, since "? super T" gives no upper bound;
			// contains accepts Object, so this compiles.
			for (final Object t : pList)
				if (this.mList.contains(t))
					return true;
			return false;
		}

		/** sure, this works even with a Collection<? extends T>, but then it is not clear from the outside what we want to do with this collection.<br>
		 * If this method needs to take a Collection of Ts, the signature of the type parameter would tell this. This follows the Principle of Least Astonishment.<br>
		 * at least if you want to expose it to the world (public) you can do it like this: */
		public <U extends T> boolean coVariant2(U pItem) {
			// Any subtype of T binds to U, so this accepts exactly what a plain T parameter would.
			return this.mList.contains(pItem);
		}

		/** i dont know what this could be for...<Br>
		 * read again the introduciting blurb about generics <C> (one of the main) use cases: public <C extends Container> void fill(C container) {<br>
		 * This sort of generics is not about container type.*/
		public <U> boolean contraVariant2(U pItem) {
			// U is unbounded, so any object at all can be passed; contains compares by equals.
			return this.mList.contains(pItem);
		}
	}

	static class A {}

	static class B extends A {}

	static class C extends B {}

	public static void main(String[] args) {
		// With T = B, coVariant accepts collections of B or C, contraVariant collections of B, A
		// or Object.
		new MyList<B>();
		new A();
		new B();
		new C();
	}
}
