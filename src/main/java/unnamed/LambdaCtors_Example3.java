/*
 * Builds a FooMom from three values and, on about half the runs, replaces it with a Foo. The Foo
 * copies those three fields through the copy constructor and adds one more.
 */
package unnamed;

public class LambdaCtors_Example3 {

	static class FooMom {
		private final String mMomField1;
		private final Integer mMomField2;
		private final String mMomField10;
		
		public FooMom(FooMom pOriginal) {
			// Passes on the original's field references, so a null original throws
			// NullPointerException.
			this(pOriginal.mMomField1, pOriginal.mMomField2, pOriginal.mMomField10);
		}

		public FooMom(String pMomField1, Integer pMomField2,  String pMomField10) {
			mMomField1  = pMomField1;
			mMomField2  = pMomField2;
			mMomField10 = pMomField10;
		}
	}
	
	static class Foo extends FooMom {
		private final String mExtraField;

		public Foo(FooMom pFooMom, String pExtraField) {
			super(pFooMom);
			mExtraField = pExtraField;
		}
		

	}
	
	public static void main(String[] args) {
		boolean someCondition = Math.random() < 0.5;
		
		FooMom fooMom = new FooMom( "momField1", 667, "momField10");
		if (someCondition == false) {
			fooMom = new Foo(fooMom, "extraField");
		}
		
	}

}
