/*
 * Compiles a Java source file with the system compiler and loads classes at runtime through
 * URLClassLoader. try2 scans a folder, using each entry as a class path. try3 loads, instantiates
 * and inspects one class from a folder. main runs compile, then try4.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class TestSimpleCompiler {

    public static void main(String args[]) throws InstantiationException, IllegalAccessException, ClassNotFoundException, IOException {

        compile();
        try4();
    }

    static void compile() throws MalformedURLException {
        // Only the path part of this URL reaches the compiler, through getFile.
        final URL java1 = new URL("file:/home/user/Desktop/jj/x/ABCDEF.java");
        // Returns null when the runtime has no compiler, and then the next line throws
        // NullPointerException.
        final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // The three nulls select System.in, System.out and System.err. The result is 0 only on
        // success.
        final int compilationResult = compiler.run(null, null, null, java1.getFile());
        if (compilationResult == 0) {
            System.out.println("Compilation is successful");
        } else {
            System.out.println("Compilation Failed");
        }
    }

    static void try2() throws MalformedURLException, InstantiationException, IllegalAccessException, ClassNotFoundException {
        final File fDir = new File("/home/user");
        // listFiles returns null if the folder is missing or unreadable, and then fileList.length
        // throws.
        final File[] fileList = fDir.listFiles();
        System.out.println("File count = " + fileList.length);
        for (final File p : fileList) {
            System.out.println("Files: " + p);
        }

        for (int c = 0; c < fileList.length; c++) {
            final File file = new File(fileList[c].getAbsolutePath());
            // Each entry becomes its own one-URL class path; toURL adds a trailing slash when the
            // file is an existing directory.
            final ClassLoader fileLoader = URLClassLoader.newInstance(new URL[] { file.toURL() });
            try {
                // Any failure, including a class that is not a Runnable, is caught and reported
                // only by the entry's index.
                final Runnable filePlugin = (Runnable) fileLoader.loadClass("x.Ruprecht").newInstance();
                filePlugin.run();
            } catch (final Exception e) {
                System.err.println("f " + c);
            }
        }
    }

    static void try3() throws MalformedURLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        final File f = new File("/home/user/Desktop/jj/x/");
        for (final File p : f.listFiles()) {
            System.out.println("Files: " + p);
        }

        //read class from a dir or a jar include a specific package
        // The trailing slash makes the loader read the URL as a folder, not as a jar.
        final URL url = new URL("file", "localhost", f.getAbsolutePath() + "/");
        final URLClassLoader urlClassloader = new URLClassLoader(new URL[] { url });
        for(final URL x : urlClassloader.getURLs()) {
            System.out.println("\turl: " + x);
        }
        // The name has no package, so ABCDEF.class must sit at the folder root.
        final Class<?> classe = urlClassloader.loadClass("ABCDEF");

        // getMethods also lists public methods inherited from Object.
        final Method[] methods = classe.getMethods();

        // newInstance needs an accessible no-argument constructor. It runs twice here, creating
        // two separate instances.
        System.out.println( classe.newInstance() );

        final Object obj = classe.newInstance();

        for(int i = 0; i < methods.length; i++) {
            System.out.println(methods[i].getName());
        }
    }


    static void try4() throws IOException, InstantiationException, IllegalAccessException {
        final File f = new File("/home/user/Desktop/jj/x/ABCDEF.class");
        // Unlike try3, this URL points at the .class file itself, not at a folder.
        final URL url = new URL("file", "localhost", f.getAbsolutePath());
        final URL[] cp = {url};

        final Ficker ff = new Ficker(cp);
        ff.x();
    }
}
