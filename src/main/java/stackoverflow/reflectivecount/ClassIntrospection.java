/*
 * Lists a class's methods and fields through reflection, optionally without inherited or static
 * members. Each getter joins the public array (inherited public members included) with the
 * declared array (all access levels, this class only) through mergeArrays and removes duplicates.
 * filterClassMembers then drops members by the two flags. main prints the result for Account.
 */
package stackoverflow.reflectivecount;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public class ClassIntrospection {

	/**
	 * getMethods gives public members including inherited ones, getDeclaredMethods gives all
	 * declared here; a member found by both is kept once.
	 */
	public static Method[] getAllClassMethods(Class<?> pClass) {
		// Duplicates are found with Method.equals, which compares declaring class, name, parameter
		// types and return type, so a public method declared here collapses to one entry. Public
		// members keep their place ahead of the rest.
		return Arrays.stream(mergeArrays(pClass.getMethods(), pClass.getDeclaredMethods())).distinct().toArray(Method[]::new);
	}

	public static Field[] getAllClassVariables(Class<?> pClass) {
		// Same merge as for methods, with Field.equals comparing declaring class, name and type.
		return Arrays.stream(mergeArrays(pClass.getFields(), pClass.getDeclaredFields())).distinct().toArray(Field[]::new);
	}

	public static <T extends Member>ArrayList<T> filterClassMembers(final Class<?> pClass, final T[] pMembers, final boolean pGetInheritedMembers, final boolean pGetStaticMembers) {
		final ArrayList<T> ret = new ArrayList<>();

		// A null class, a null array or an empty array gives an empty list rather than an
		// exception.
		if (pClass == null || pMembers == null || pMembers.length < 1) return ret;

		for (final T member : pMembers) {

			if (!pGetStaticMembers && isStatic(member)) continue;
			// Declared means the declaring class is exactly pClass, so a method overridden in
			// pClass counts as declared, while one only inherited from Object does not.
			if (!pGetInheritedMembers && !isDeclaredMemberOf(member, pClass)) continue;

			ret.add(member);
		}

		return ret;
	}

	public static ArrayList<Method> getClassMethods(final Class<?> pClass, final boolean pGetInheritedMethods, final boolean pGetStaticMethods) {
		return filterClassMembers(pClass, getAllClassMethods(pClass), pGetInheritedMethods, pGetStaticMethods);
	}

	public static ArrayList<Field> getClassVariables(final Class<?> pClass, final boolean pGetInheritedVariables, final boolean pGetStaticVariables) {
		return filterClassMembers(pClass, getAllClassVariables(pClass), pGetInheritedVariables, pGetStaticVariables);
	}

	public static boolean isStatic(Member pClassMember) {
		// Tests the STATIC bit of the modifier mask; any other bits set alongside it do not
		// matter.
		if ((pClassMember.getModifiers() & Modifier.STATIC) != 0) return true;
		return false;
	}

	private static boolean isDeclaredMemberOf(Member pField, Class<?> pClass) {
		if (pField.getDeclaringClass() == pClass) return true;
		return false;
	}


	public static <T> T[] mergeArrays(final T[] first, final T[] second) {
		final int firstLength = first==null ? 0 : first.length;
		final int secondLength = second==null ? 0 : second.length;
		// The result has the runtime array type of first. For lengths 3 and 2, positions 0 to 2
		// hold first's elements and 3 to 4 receive second's.
		final T[] ret = Arrays.copyOf(first, firstLength + secondLength);
		if (secondLength > 0) System.arraycopy(second, 0, ret, firstLength, secondLength);
		return ret;
	}

	public static void main(String[] args) {
		Class<?> clazz = Account.class;
		final boolean includeInherited=false, includeStatic=false;


		// With both flags false only non-static members declared by Account are listed.
		ArrayList<Method> cmm = getClassMethods(clazz, includeInherited, includeStatic);
		System.out.println("Methods of ["+clazz.getSimpleName()+"]: "+cmm.size());
		for (Method m : cmm) {
			System.out.println("\t" + m.getName());
		}


		// Account has no public fields and nine private non-static ones, so all nine pass and 9 is
		// printed.
		ArrayList<Field> cmm1 = getClassVariables(clazz, includeInherited, includeStatic);
		System.out.println("Variables of ["+clazz.getSimpleName()+"]: "+cmm1.size());
		for (Field m : cmm1) {
			System.out.println("\t" + m.getName());
		}

	}

}
