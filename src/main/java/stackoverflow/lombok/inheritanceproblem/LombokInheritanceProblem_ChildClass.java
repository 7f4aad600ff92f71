/*
 * Subclass that overrides only method2_overridden; its main shows that method1_normal and
 * method3_final still print the base class names.
 */
package stackoverflow.lombok.inheritanceproblem;

public class LombokInheritanceProblem_ChildClass extends LombokInheritanceProblem_BaseClass {
	
	public LombokInheritanceProblem_ChildClass() {
		// The base constructor runs first, so its line prints before the child's.
		super();
		System.out.println(
			AOPString.toLower("LombokInheritanceProblem_ChildClass.LombokInheritanceProblem_ChildClass()"));
	}
	
	@Override
	public void method2_overridden() {
		System.out.println(AOPString.toLower("LombokInheritanceProblem_ChildClass.method2_overridden()"));
	}
	
	public static void main(String[] args) {
		final LombokInheritanceProblem_ChildClass o = new LombokInheritanceProblem_ChildClass();
		o.method1_normal();
		o.method2_overridden();
		o.method3_final();
		System.out.println("Done.");
	}
}
