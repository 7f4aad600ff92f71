package stackoverflow;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class JarLoading {


    public static void main(final String[] args) throws MalformedURLException, IOException {
        final String fileName = "D:\\upload\\K4D-Prozesstafel.war";

        final File file = new File(fileName);
        reloadWar(file);
    }

    private static void reloadWar(final File pJarFile) throws MalformedURLException, IOException {

        System.out.println("JarLoading.reloadJar() " + pJarFile);
        // 1. Define a new URL with class path.
        final String defaultPattern = "jar:file:" + pJarFile + "!/WEB-INF/classes/";
        // The path is joined in unencoded, so a file name with spaces or other URL-special
        // characters may give an invalid or different URL.
        final URL newURL = new URL(defaultPattern);

        System.out.println("DP:\t" + defaultPattern);
        // 2. Create an URLClassLoader with context.
        try (final URLClassLoader classLoader = new URLClassLoader(new URL[] {newURL})) {

            // 3. Loop through the jar-file, analyse the class files.
            try (final JarFile file = new JarFile(pJarFile)) {
                final Enumeration<JarEntry> entries = file.entries();
                while (entries.hasMoreElements()) {
                    // 3.1. Get current file entry and check if it is in fact a class-file.
                    final JarEntry jarEntry = entries.nextElement();
                    // Directories and non-class resources are skipped, so only .class entries
                    // reach the name conversion.
                    if (!isClassFile(jarEntry)) {
                        continue;
                    }
                    // 3.2. Load the class by name.
                    try {
                        // 3.2.1. Get the fully qualified class name.
                        final String id = getClassName(jarEntry);

                        // 3.2.2. Log out
                        System.out.println("Loading file " + id);

                        // ... used "loadClass" instead "forName", because to avoid initialization of the class here!
                        final Class<?> cls = classLoader.loadClass(id);

                        // 3.2.3. Log out after loading
                        System.out.println("\tLoaded file: " + cls);
                    } catch (final ClassNotFoundException | NoClassDefFoundError ex) {
                        // Reached when the loader can't find the class, for example an entry
                        // outside WEB-INF/classes, or a class it needs; the loop stops at the
                        // first such entry.
                        System.out.println("\tFile not a class file: " + jarEntry.getName() + "\n\t\t" + ex);
                        // 3.2.4. Stop at the first class that can not be loaded.
                        break;
                    }
                }
            }
        }
    }

    private static boolean isClassFile(final ZipEntry entry) {
        // 1. check if it is no directory and contains the ".class" suffix.
        if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
            // early out, no class file.
            return false;
        }

        // 2. Found the class. early out, class found.
        return true;
    }

    /**
     * For example "WEB-INF/classes/a/B.class" becomes "a.B"; the prefix removal uses replace, so
     * the text is removed wherever it appears in the name.
     */
    private static String getClassName(final ZipEntry entry) {
        // 1. Take the name of the entry and replace the / by .
        String className = entry.getName().replace('/', '.');

        // 2. remove the ".class" suffix.
        className = className.substring(0, className.length() - ".class".length());

        // 3. Remove the "WEB-INF.classes" prefix.
        className = className.replace("WEB-INF.classes.", "");

        return className;
    }
}
