/*
 * Demo base class whose constructor and three methods each print their own qualified name,
 * lower-cased through AOPString, so the output shows which implementation ran.
 */
package stackoverflow.lombok.inheritanceproblem;

public class LombokInheritanceProblem_BaseClass {
	
	public LombokInheritanceProblem_BaseClass() {
		super();
		System.out.println(
			AOPString.toLower("LombokInheritanceProblem_BaseClass.LombokInheritanceProblem_BaseClass()"));
	}
	
	public void method1_normal() {
		System.out.println(AOPString.toLower("LombokInheritanceProblem_BaseClass.method1_normal()"));
	}
	
	/**
	 * ChildClass overrides this, so on a child instance the child's name prints instead.
	 */
	public void method2_overridden() {
		System.out.println(AOPString.toLower("LombokInheritanceProblem_BaseClass.method2_overridden()"));
	}
	
	/**
	 * Final, so no subclass can replace this output.
	 */
	public final void method3_final() {
		System.out.println(AOPString.toLower("LombokInheritanceProblem_BaseClass.method3_final()"));
	}
	
	public static void main(String[] args) {
		final LombokInheritanceProblem_BaseClass o = new LombokInheritanceProblem_BaseClass();
		o.method1_normal();
		o.method2_overridden();
		o.method3_final();
		System.out.println("Done.");
	}
}
