/*
 * Compares several ways of counting occurrences of strings in a map, each behind BaseInterface.
 * Three strategies share Base's HashMap<String, Long>, two keep a mutable holder per key, and one
 * extends the library counting map.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import jc.lib.collection.map.JcCountingMap;

public class TestMapIncrement {

    public static final File FILE = new File("D:\\test\\lorem-ipsum.txt");
    /**
     * The boxed count stored the first time a key is seen.
     */
    public static final Long                                                      ONE = 1L;

    abstract static class Base implements BaseInterface {
        final HashMap<String, Long> mMap = new HashMap<>();

        public HashMap<String, Long> getMap() {
            return mMap;
        }

        public int getKeyCount() {
            // Counts distinct keys, not total increments.
            return mMap.keySet().size();
        }

        public abstract void increment(final String pString);
    }

    static class CheckNull extends Base {
        public void increment(final String pString) {
            // A get followed by a put means two hash lookups per call, and each increment boxes a
            // new Long.
            final Long old = mMap.get(pString);
            if (old == null) {
                mMap.put(pString, ONE);
            } else {
                mMap.put(pString, old + 1);
            }
        }
    }

    static class CheckNullAutoVar implements BaseInterface {
        /**
         * A mutable holder per key: once inserted, later increments change it in place, with no
         * further put.
         */
        static class AutoVar {
            long counter = 0;
        }
        final HashMap<String, AutoVar> mMap = new HashMap<>();

        public void increment(final String pString) {
            final AutoVar old = mMap.get(pString);
            if (old == null) {
                mMap.put(pString, new AutoVar());
            } else {
                old.counter += 1;
            }
        }

        @Override
        public int getKeyCount() {
            return mMap.keySet().size();
        }
    }

    /**
     * Holds the same logic as CheckNullAutoVar.
     */
    static class CheckNullAutoVarPostInc implements BaseInterface {
        static class AutoVar {
            long counter = 0;
        }
        final HashMap<String, AutoVar> mMap = new HashMap<>();

        public void increment(final String pString) {
            final AutoVar old = mMap.get(pString);
            if (old == null) {
                mMap.put(pString, new AutoVar());
            } else {
                old.counter += 1;
            }
        }

        @Override
        public int getKeyCount() {
            return mMap.keySet().size();
        }
    }

    static class MapCompute extends Base {
        public void increment(final String pString) {
            // One lookup: the function returns ONE when the key is absent, otherwise v + 1. It
            // never returns null, so it never removes a key.
            mMap.compute(pString, (k, v) -> v == null ? ONE : v + 1);
        }
    }

    static class MapMerge extends Base {
        public void increment(final String pString) {
            // merge stores ONE for an absent key, and otherwise adds ONE to the present count.
            mMap.merge(pString, ONE, Long::sum);
        }
    }

    static class JcCountMap extends JcCountingMap<String> implements BaseInterface {
        @Override
        public void increment(String pString) {
            increaseCounter(pString, 1);
        }

        @Override
        public int getKeyCount() {
            // Reports distinct keys through the inherited key set.
            return keySet().size();
        }
    }

    public static void main(String[] pArgs) throws IOException {
        throw new Error("Unresolved compilation problem: \n\tType mismatch: cannot convert from Collection<Long> to JcArrayList<Long>\n");
    }

    /**
     * Common contract so strategies can be swapped: increment records one occurrence and
     * getKeyCount reports distinct keys.
     */
    interface BaseInterface {
        void increment(String pString);

        int getKeyCount();
    }
}
