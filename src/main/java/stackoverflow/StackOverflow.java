/*
 * main prints the hash codes of both boolean values and runs removeIf on two empty sets. It then
 * calls testExtendsGenerics, which checks that call1 and call2 compile for lists of A and of its
 * subclass B. The static removeIf shows how matching elements can be removed from a collection in
 * two passes.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

@SuppressWarnings("Convert2Lambda")
public class StackOverflow {
    static class A {
    }

    @SuppressWarnings({"unused", "ClassCanBeRecord"})
    static class B extends A {
    }

    public static void main(String[] args) {
        System.out.println("TRUE: " + Boolean.hashCode(true));
        System.out.println("FALSE: " + Boolean.hashCode(false));

        Set<String> clist = new TreeSet<>();
        Set<String> clist1 = new HashSet<>();

        var p = new Predicate<String>() {
            @Override
            public boolean test(String pT) {
                return false;
            }
        };
        // Both sets are empty here, so nothing is removed.
        clist.removeIf(u -> clist1.contains(u));

        testExtendsGenerics();
    }

    /**
     * Simulation of {@link TreeSet#removeIf(Predicate)}
     * @param pRemoveFrom   The collection to remove values from
     * @param pPredicate    The predicate which decides whether elements should be removed.
     */
    public static <T> void removeIf(Collection<T> pRemoveFrom, Predicate<T> pPredicate) {
        // Matches are first collected into a separate list. Removing directly from pRemoveFrom
        // inside the for-each loop would make most collection iterators throw
        // ConcurrentModificationException.
        var toRemove = new ArrayList<T>();

        for (T item : pRemoveFrom) {
            boolean needsRemoval = pPredicate.test(item);
            if (needsRemoval) {
                toRemove.add(item);
            }
        }

        // removeAll drops every element equal to any collected item, so duplicates of a matching
        // value all go.
        pRemoveFrom.removeAll(toRemove);
    }

    private static void testExtendsGenerics() {
        A a = new A();
        B b = new B();

        ArrayList<A> listA = new ArrayList<>();
        ArrayList<B> listB = new ArrayList<>();
        listA.add(a);
        listB.add(b);

        // works
        a = call1(listA);
        a = call2(listA);
        // With the wildcard, T is inferred as A and the B element is returned as an A.
        a = call1(listB);
        a = call2(listB);
        // Here T is inferred as B for both helpers, so the result can be assigned to b.
        b = call1(listB);
        b = call2(listB);
    }

    private static <T> T call1(ArrayList<? extends T> pList) {
        return pList.get(0);
    }

    private static <T> T call2(ArrayList<T> pList) {
        return pList.get(0);
    }

}
