/*
 * Writes a TestSerialisationB to tmp.dat, reads it back, and compares the copy with the original
 * by identity and by equals.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TestSerialisation {

    public static void main(final String[] args) throws IOException, ClassNotFoundException {

        final TestSerialisationB original = new TestSerialisationB(4_576);

        final FileOutputStream fos = new FileOutputStream("tmp.dat");
        final ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(original);
        // Closing oos flushes its buffer and closes the underlying fos, so the file is complete
        // before it is read.
        oos.close();
        fos.close();
        System.out.println(original.value + " " + original.mPval2);

        final FileInputStream fis = new FileInputStream("tmp.dat");
        final ObjectInputStream ois = new ObjectInputStream(fis);
        final Object o = ois.readObject();
        ois.close();
        fis.close();

        final TestSerialisationB b = (TestSerialisationB) o;
        System.out.println(b.value + " " + b.mPval2);

        // == tests identity. The equals calls test whatever equality TestSerialisationB defines,
        // including against null.
        System.out.println("=:" + (original == b));
        System.out.println("eq:" + (original.equals(b)));
        System.out.println("eq o:" + (original.equals(o)));
        System.out.println("eq null:" + (original.equals(null)));
    }
}
