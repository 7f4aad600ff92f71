/*
 * Shows three ways to reach ShieldedClass's private mStatus field: the normal setter, reflection
 * without access rights, and reflection after granting access. The Field object comes from
 * getDeclaredField. That call finds private fields, but using them still fails unless access is
 * granted. The manual section remembers the field's prior accessibility and restores it in
 * finally. The last section lets a JcFieldAccess resource manage access within a
 * try-with-resources block.
 */
package stackoverflow.simplefieldaccess;

import java.lang.reflect.Field;

import jc.lib.lang.reflect.JcFieldAccess;
import jc.lib.lang.reflect.JcUField;

public class SimpleFieldAccess {

	
	public static void main(String[] args) throws NoSuchFieldException, SecurityException {
		final ShieldedClass so = new ShieldedClass();
		System.out.println("Object.status before change: "+so);
		so.setStatus(667);
		System.out.println("Object.status after change: "+so);
		System.out.println();
		
		System.out.println("Accessing Object.status via Reflection...");
		final Field fieldToChange = so.getClass().getDeclaredField("mStatus");
		
		System.out.println("\nBad read access");
		try {
			// Without setAccessible(true), reading a private field of another class throws
			// IllegalAccessException, so the print never runs.
			System.out.println("\tReading Object.status fiels via Reflection: " + fieldToChange.getInt(so));
			// This line is reached only if the read unexpectedly succeeded; it throws an unchecked
			// exception that is not caught here.
			throw new IllegalStateException("UNEXOECTED ERROR!");
		} catch (IllegalAccessException ex) {
			System.out.println("\tAs expected: IllegalAccessException");
		}
		
		System.out.println("\nBad write access");
		try {
			// Also fails with IllegalAccessException before the field changes, so the print below
			// is skipped.
			fieldToChange.set(so, 1337);
			System.out.println("\tObject.status after change: "+so);
		} catch (IllegalAccessException ex) {
			System.out.println("\tAs expected: IllegalAccessException");
		}
		
		System.out.println("\nGood manual read and write access");
		final boolean isFieldOriginallyAccessible = JcUField.isAccessible(fieldToChange);
		try {
			// Access is granted only when it was not already on, so the finally block undoes only
			// what this block changed.
			if (!isFieldOriginallyAccessible)fieldToChange.setAccessible(true);
			
			System.out.println("\tReading Object.status field via Reflection: " + fieldToChange.getInt(so));
			fieldToChange.set(so, 4321);
			System.out.println("\tObject.status after change: "+so);
			
			fieldToChange.setAccessible(false);
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} finally {
			if (!isFieldOriginallyAccessible)fieldToChange.setAccessible(false);
		}
		
		System.out.println("\nGood automated read and write access");
		// The JcFieldAccess resource is closed when the block exits, whether normally or through
		// an exception.
		try (final JcFieldAccess fa = new JcFieldAccess(fieldToChange)) {
			
			System.out.println("\tReading Object.status field via Reflection: " + fieldToChange.getInt(so));
			fieldToChange.set(so, 123);
			System.out.println("\tObject.status after change: "+so);
			
			fieldToChange.setAccessible(false);
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (JcFieldAccess.JcXInaccessibleObject ex) {
			
		}
		
	}

}
