/*
 * Fills a MyListImpl with three strings and searches for "cc" with equality and identity
 * predicates: inline lambdas, Library factory methods and both kinds of Library fields, dropping
 * each call's result.
 */
package stackoverflow.variance.genericlambdas;

import java.util.Objects;

public class GenericLamdasUse {
	public static void main(String[] args) {
		final MyListImpl<String> list = new MyListImpl<>();
		list.addItem("aa");
		list.addItem("bb");
		list.addItem("cc");

		{
			final String testItem = "cc";
			final String testItem2 = "c" + (Math.random() < 2 ? "c" : "");

			// --------------------------------------------------------------------------------------------------------------

			list.getFirstIndexOf((p, q) -> Objects.equals(p, q), "cc");
			// Identity still finds index 2 here, because both "cc" literals are the same interned
			// String.
			list.getFirstIndexOf((p, q) -> p == q, "cc");

			list.getFirstIndexOf(Library.equality(), "cc");
			list.getFirstIndexOf(Library.identity(), "cc");

			list.getFirstIndexOf(Library.equality, "cc");
			list.getFirstIndexOf(Library.identity, "cc");

			list.getFirstIndexOf(Library.equality2, "cc");
			list.getFirstIndexOf(Library.identity2, "cc");
		}
	}
}
