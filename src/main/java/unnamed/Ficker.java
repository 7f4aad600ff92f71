/*
 * Class loader that reads the whole file at its first URL and defines it as a class named
 * "ABCDEF". It then links the class, creates an instance with the no-argument constructor and runs
 * it as a Runnable.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

class Ficker extends URLClassLoader {
	public Ficker(URL[] pUrls) {
		super(pUrls);
	}

	void x() throws IOException, InstantiationException, IllegalAccessException {
		final File f = new File(getURLs()[0].getPath());

		final FileInputStream fis = new FileInputStream(f);
		// available() is taken as the file length, and a read that returns fewer bytes throws
		// IllegalStateException.
		final int len = fis.available();
		byte[] buf = new byte[len];
		int check = fis.read(buf, 0, len);
		fis.close();
		if (check != len)
			throw new IllegalStateException("Scheisse!!!");

		// defineClass throws NoClassDefFoundError if the bytes declare a class name other than
		// "ABCDEF".
		Class<?> d = defineClass("ABCDEF", buf, 0, len);
		resolveClass(d);

		Object i = d.newInstance();
		System.out.println("CN: " + d);
		// The cast throws ClassCastException if the loaded class does not implement Runnable.
		Runnable r = (Runnable) i;
		r.run();
	}

}
