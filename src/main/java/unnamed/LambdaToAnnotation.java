/*
 * Applies a string transform that a runtime annotation chooses for each field. introspect reads a
 * named String field of an object and takes the Ionizer class named in that field's annotation. It
 * creates an instance through the no-argument constructor and returns the field's value passed
 * through eval. Maximator upper-cases and Minimator lower-cases, both using the default locale.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class LambdaToAnnotation {

	@FunctionalInterface
	interface Ionizer {
		String eval(String pValue);
	}

	@Target( { ElementType.TYPE, ElementType.FIELD } )
	@Retention( RetentionPolicy.RUNTIME )
	@Inherited
	public @interface IonizerAnnotation {
		public Class<? extends Ionizer> value();
	}

	static class Maximator implements Ionizer {
		public String eval(String pValue) {
			return pValue.toUpperCase();
		}
	}

	static class Minimator implements Ionizer {
		public String eval(String pValue) {
			return pValue.toLowerCase();
		}
	}
	
	static class TestClass {
		@IonizerAnnotation( Maximator.class )
		public String mName;
		
		@IonizerAnnotation( Minimator.class )
		public String mCity;

		@IonizerAnnotation( Minimator.class )
		public int mAge;

		public TestClass(String pName, String pCity, int pAge) {
			mName = pName;
			mCity = pCity;
			mAge  = pAge;
		}
		
	}
	
	public static String introspect(Object pObject, String pVariableName) throws NoSuchFieldException, SecurityException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
		// getDeclaredField searches only the object's own class, not its superclasses, and throws
		// NoSuchFieldException for an unknown name.
		Field nameField = pObject.getClass().getDeclaredField(pVariableName);
		Class<?> nameFieldType = nameField.getType();
		// mAge is an int, so asking for it throws here even though it carries an annotation.
		if (nameFieldType != String.class) {
			throw new IllegalArgumentException("Variable name ["+ pVariableName +"] does not point to a valid String member variable!");
		}
		IonizerAnnotation annot = nameField.getAnnotation(IonizerAnnotation.class);
		Class<? extends Ionizer> ionizerClass = annot.value();
		// A new Ionizer instance is created on every call.
		Ionizer ionizer = ionizerClass.getDeclaredConstructor().newInstance();
		String value = (String)nameField.get(pObject);
		
		return ionizer.eval(value);
	}
	
	public static void main(String[] args) throws NoSuchFieldException, SecurityException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
		TestClass tc = new TestClass("Peter Lustig", "Passau", 72);
		System.out.println("Name:\t"+ introspect(tc, "mName"));
		// The city value "Passau" comes back as "passau".
		System.out.println("City:\t"+ introspect(tc, "mCity"));
	}
	
}
