/*
 * Builds a FooMom whose fields come from Suppliers and, on about half the runs, replaces it with a
 * Foo built from the same Suppliers plus a fourth. Each constructor calls get once per field in
 * declaration order, and Foo reads its extra value after the superclass constructor finishes.
 */
package unnamed;

import java.util.function.Supplier;

public class LambdaCtors_Example4 {
	
	static class FooMom {
		private final String mMomField1;
		private final Integer mMomField2;
		private final String mMomField10;
		
		public FooMom(Supplier<String> pS1, Supplier<Integer> pS2, Supplier<String> pS3) {
			mMomField1  = pS1.get();
			mMomField2  = pS2.get();
			mMomField10 = pS3.get();
		}
	}
	
	static class Foo extends FooMom {
		private final String mExtraField;
		
		public Foo(Supplier<String> pS1, Supplier<Integer> pS2, Supplier<String> pS3, Supplier<String> pS4) {
			super(pS1, pS2, pS3);
			mExtraField = pS4.get();
		}
		

	}

	public static void main(String[] args) {
		boolean someCondition = Math.random() < 0.5;

		Supplier<String>  s1 = () -> "momField1";
		Supplier<Integer> s2 = () -> 667;
		Supplier<String>  s3 = () -> "momField10";
		Supplier<String>  s4 = () -> "extraField";
		
		FooMom fooMom = new FooMom(s1, s2, s3);
		if (someCondition == false) {
			// The first three Suppliers are called again here, once each, because Foo does not
			// reuse the values already held by fooMom.
			fooMom = new Foo(s1, s2, s3, s4);
		}
		
	}
	
	
}
