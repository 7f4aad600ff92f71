/*
 * Composition alternative to ChildClass: it holds a base-class instance and forwards method to
 * that instance's method2_overridden, so the base version always runs.
 */
package stackoverflow.lombok.inheritanceproblem;

public class LombokInheritanceProblem_Delegator {
	private final LombokInheritanceProblem_BaseClass myDelegate;
	
	public LombokInheritanceProblem_Delegator() {
		super();
		System.out.println(AOPString.toLower("LombokInheritanceProblem_Delegator.LombokInheritanceProblem_ChildClass()") + " creating delegate...");
		// Created after the println above, so the base constructor's line appears after the
		// delegator's own.
		myDelegate = new LombokInheritanceProblem_BaseClass();
	}
	
	public void method() {
		System.out.println(AOPString.toLower("LombokInheritanceProblem_Delegator.method()") + " calling LombokInheritanceProblem_BaseClass.method2_overridden()...");
		myDelegate.method2_overridden();
	}
	
	public static void main(String[] args) {
		final LombokInheritanceProblem_Delegator o = new LombokInheritanceProblem_Delegator();
		o.method();
		System.out.println("Done.");
	}
}
