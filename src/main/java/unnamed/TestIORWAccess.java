/*
 * One thread writes random bytes to a file with a 1 ms pause after each. Meanwhile main opens the
 * same file for reading and prints each byte once available reports it. The reader loop never
 * ends.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.lib.lang.thread.JcUThread;

public class TestIORWAccess {

    public static void main(String[] args) throws IOException {

        final String file1 = "D:\\1.out";
        final FileOutputStream fos;
        fos = new FileOutputStream(file1);
        JcUThread.start(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = 0;
                    // Because the check is ++count <= 5_000, the loop writes 5,001 bytes: the last
                    // check sees 5,001.
                    do {
                        // Math.random() * 256 is in [0, 256), so every byte value can occur.
                        // Values above 127 become negative bytes, but write keeps only the low 8
                        // bits.
                        final byte b = (byte) (Math.random() * 256);
                        fos.write(b);
                        JcUThread.sleep(1);
                    } while (++count <= 5_000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "out");

        final FileInputStream fis = new FileInputStream(file1);
        for (; ;) {
            // Checking available() first lets the loop sleep instead of blocking in read, which
            // returns 0 to 255.
            if (fis.available() >= 1) {
                final int b = fis.read();
                System.out.println(b);
            } else {
                JcUThread.sleep(1);
            }
        }
    }



}
