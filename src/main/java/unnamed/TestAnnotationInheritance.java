/*
 * Prints, for a class and its subclass, the annotations reflection reports through getAnnotations,
 * getDeclaredAnnotations and the library's getAllAnnotations, so the three lists can be compared.
 * JcAppExtension carries JcApp as a meta-annotation, and neither annotation type is marked
 * @Inherited.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;

import jc.lib.lang.reflect.JcUAnnotation;

public class TestAnnotationInheritance {

	@Retention(RetentionPolicy.RUNTIME)
	@interface JcApp {
		String name();
	}

	@JcApp(name = "name from extension")
	@Retention(RetentionPolicy.RUNTIME)
	@interface JcAppExtension {
		String version();
	}

	@JcAppExtension(version = "v0.0.1")
	class MyClass {

		public MyClass() {
			System.out.println("TestAnnotationInheritance.MyClass.MyClass()");
		}

	}

	@JcAppExtension(version = "v0.0.2")
	class MyClassChild extends MyClass {

		public MyClassChild() {
			super();
			System.out.println("TestAnnotationInheritance.MyClass.MyClassChild()");
		}

	}
	
	public static void main(String... args) {
		// Only the Class objects are used, so neither inner-class constructor ever runs.
		test(MyClass.class);
		test(MyClassChild.class);
	}
	
	private static void test(Class<?> pClass) {
		System.out.println("Running tests on "+pClass);
		
		Annotation[] ans = pClass.getAnnotations();
		System.out.println("Annotations 1:");
		for (Annotation a : ans) System.out.println("\t"+a);
		
		ans = pClass.getDeclaredAnnotations();
		System.out.println("Annotations 2:");
		for (Annotation a : ans) System.out.println("\t"+a);
		
		final HashSet<Annotation> allAns = JcUAnnotation.getAllAnnotations(pClass);
		System.out.println("Annotations all:");
		for (Annotation a : allAns) System.out.println("\t"+a);
		
		System.out.println();
	}

}
