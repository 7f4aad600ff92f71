/*
 * Supplies identity (==) and equality (Objects.equals) tests, both as generic factory methods and
 * as Object-typed fields; each form fits a BiPredicate<? super T, ? super T> parameter.
 */
package stackoverflow.variance.genericlambdas;

import java.util.Objects;
import java.util.function.BiPredicate;

public class Library {
	public static <T> BiPredicate<T, T> identity() {
		return (p, q) -> p == q;
	}

	public static <T> BiPredicate<T, T> equality() {
		return Objects::equals;
	}

	public static BiPredicate<Object, Object> identity = (p, q) -> p == q;
	public static BiPredicate<Object, Object> equality = Objects::equals;

	public static BiPredicate<? super Object, ? super Object> identity2 = (p, q) -> p == q;
	public static BiPredicate<? super Object, ? super Object> equality2 = Objects::equals;
}
