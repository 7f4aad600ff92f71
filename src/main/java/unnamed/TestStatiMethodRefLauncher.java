/*
 * Finds Test.main by reflection and wraps the reflective call in a lambda for a functional
 * interface whose run takes varargs and may throw.
 */
package unnamed;

import java.lang.reflect.Method;

public class TestStatiMethodRefLauncher {

    public interface MainLauncher {
        public void run(String... pArgs) throws Exception;
    }

    public static class Test {
        public static void main(String... args) {
            System.out.println("TestStatiMethodRefLauncher.Test.main()");
        }
    }



    public static void main(String... args) throws Exception {

        System.out.println("xxx");

        final Class<?> tc = Test.class;
        final Method m = tc.getDeclaredMethod("main", String[].class);
        System.out.println("M:" + m);

        // Wrapping s in an Object[] passes the whole String[] as main's single argument; passing s
        // directly would spread it across invoke's varargs.
        final MainLauncher ml = (s) -> m.invoke(null, new Object[]{s});
        ml.run(args);
    }

}
