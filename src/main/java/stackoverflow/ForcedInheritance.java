package stackoverflow;

import java.util.List;

@SuppressWarnings("unused")
public class ForcedInheritance {
	/*
	 * Different ways of making child classes provide their own "special value" behaviour:
	 *  - NormalSolution: a plain base class that holds the value itself
	 *  - AbstractSolution: an abstract base class with abstract methods
	 *  - InterfaceSolution1: an abstract base class that implements an interface
	 *  - InterfaceSolution2: a plain base class, children implement the interface separately
	 */

	static class NormalSolution {

		public static class NormalParent {
			int x = 0;
			int specialValue = 0;

			/**
			 * Every child shares this single counter, so children cannot give it behaviour of
			 * their own.
			 */
			public void modifySpecialValue(int pDelta) {
				this.specialValue += pDelta;
			}
			public int getSpecialValue() {
				return this.specialValue;
			}
		}

		// children

		public static class Child1ofNormalParent extends NormalParent {
			int y = 1;
		}

		public static class Child2ofNormalParent extends NormalParent {
			int z = 10;
		}

		// methods

		/**
		 * @param list any list
		 * * @return given list but modified flag's with the processed element's count 
		 */
		List<? extends NormalParent> modifyValues(List<? extends NormalParent> list) {
			int count = 1;
			for (NormalParent p : list) {
				p.x += count;
				p.modifySpecialValue(count);
				count++;
			}

			return list;
		}

		void printValues(List<? extends NormalParent> list) {
			for (NormalParent p : list) {
				System.out.println("x:" + p.x);
				System.out.println("special Value:" + p.getSpecialValue());
				System.out.println("------------------------");
			}
		}

	}//NormalSolution

	static class AbstractSolution {

		/**
		 * Subclasses must supply their own storage for the special value, while x stays shared in
		 * the parent.
		 */
		public static abstract class AbstractParent {
			int x = 0;

			/**
			 * modifies own value. Custom usage.
			 * @param pDelta int to modify with
			 */
			public abstract void modifySpecialValue(int pDelta);
			public abstract int getSpecialValue();
		}

		// children

		public static class Child1ofAbstractParent extends AbstractParent {
			int y = 1;

			@Override
			public void modifySpecialValue(int pDelta) {
				// Starting from 1, the first element in modifyValues ends at 2.
				this.y += pDelta;
			}
			@Override
			public int getSpecialValue() {
				return this.y;
			}
		}

		public static class Child2ofAbstractParent extends AbstractParent {
			int z = 10;

			@Override
			public void modifySpecialValue(int pDelta) {
				// Starting from 10, a second-position element ends at 12.
				this.z += pDelta;
			}
			@Override
			public int getSpecialValue() {
				return this.z;
			}
		}

		// methods

		/**
		 * @param list any list
		 * * @return given list but modified flag's with the processed element's count 
		 */
		List<? extends AbstractParent> modifyValues(List<? extends AbstractParent> list) {
			int count = 1;
			for (AbstractParent p : list) {
				p.x += count;
				p.modifySpecialValue(count);
				count++;
			}

			return list;
		}

		void printValues(List<? extends AbstractParent> list) {
			for (AbstractParent p : list) {
				System.out.println("x:" + p.x);
				System.out.println("special value:" + p.getSpecialValue());
				System.out.println("------------------------");
			}
		}

	}//AbstractSolution

	static class InterfaceSolution1 {

		public static interface ParentInterface1 {
			/**
			 * modifies own value. Custom usage.
			 * @param pDelta int to modify with
			 */
			public void modifySpecialValue(int pDelta);
			public int getSpecialValue();
		}

		// children

		public static class Child1ofInterfacedParent1 extends InterfacedParent1 {
			int y = 1;

			@Override
			public void modifySpecialValue(int pDelta) {
				this.y += pDelta;
			}

			@Override
			public int getSpecialValue() {
				return this.y;
			}
		}

		public static class Child2ofInterfacedParent1 extends InterfacedParent1 {
			int z = 10;

			@Override
			public void modifySpecialValue(int pDelta) {
				this.z += pDelta;
			}
			
			@Override
			public int getSpecialValue() {
				return this.z;
			}
		}

		/**
		 * This parent implements the interface without defining its methods, which forces concrete
		 * children to implement them. Typing the list by this parent also gives access to x.
		 */
		public static abstract class InterfacedParent1 implements ParentInterface1 {
			int x = 0;
		}
		

		// methods

		/**
		 * @param list any list
		 * * @return given list but modified
		 */
		List<? extends InterfacedParent1> modifyValues(List<? extends InterfacedParent1> list) {
			int count = 1;
			for (InterfacedParent1 p : list) {
				p.x += count;
				p.modifySpecialValue(count);
				count++;
			}

			return list;
		}

		void printValues(List<? extends InterfacedParent1> list) {
			for (InterfacedParent1 p : list) {
				System.out.println("x:" + p.x);
				System.out.println("special value:" + p.getSpecialValue());
				System.out.println("------------------------");
			}
		}

	}//InterfaceSolution1

	static class InterfaceSolution2 {

		public static interface ParentInterface2 {
			/**
			 * modifies own value. Custom usage.
			 * @param pDelta int to modify with
			 */
			public void modifySpecialValue(int pDelta);
			public int getSpecialValue();
		}

		// children

		public static class Child1ofInterfacedParent2 extends InterfacedParent2 implements ParentInterface2 {
			int y = 1;

			@Override
			public void modifySpecialValue(int pDelta) {
				this.y += pDelta;
			}

			@Override
			public int getSpecialValue() {
				return this.y;
			}
		}

		public static class Child2ofInterfacedParent2 extends InterfacedParent2 implements ParentInterface2 {
			int z = 10;

			@Override
			public void modifySpecialValue(int pDelta) {
				this.z += pDelta;
			}
			
			@Override
			public int getSpecialValue() {
				return this.z;
			}
		}

		/**
		 * This parent is never used as a list element type here, so x is never modified.
		 */
		public static abstract class InterfacedParent2 {
			int x = 0;
		}
		

		// methods

		/**
		 * @param list any list
		 * * @return given list but modified
		 */
		List<? extends ParentInterface2> modifyValues(List<? extends ParentInterface2> list) {
			int count = 1;
			for (ParentInterface2 p : list) {
				// x is not reachable through ParentInterface2
				p.modifySpecialValue(count);
				count++;
			}

			return list;
		}

		void printValues(List<? extends ParentInterface2> list) {
			for (ParentInterface2 p : list) {
				System.out.println("special value:" + p.getSpecialValue());
				System.out.println("------------------------");
			}
		}

	}//InterfaceSolution2

}
