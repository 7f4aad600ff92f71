/*
 * Starts COUNT threads, each writing one short text file named after its index, and prints how
 * many milliseconds starting them took.
 */
package stackoverflow.threading;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class TestThreadOOME {
    public static final int COUNT = 10000;

    public static void main(String[] args) {
        testByThread();
    }

    public static void testByThread(){
        long start = System.currentTimeMillis();
        for(int i = 0; i < COUNT; i++) {
            // The lambda can only capture an effectively final local, so the changing loop counter
            // is copied.
            int finalI = i;
            new Thread( () -> write1("threadOOME\\", finalI) ).start();
        }
        // Measured once every thread is started; their writes may still be running.
        System.out.println("total: " + (System.currentTimeMillis() - start));
    }


    public static int write1(String name, int i) {

        try {
            String content = "This is the content to write into create file";
            // For i = 7 the path is D:\test\threadOOME\7.txt.
            String path = "D:\\test\\" + name + i + ".txt";
            File file = new File(path);
            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(content);
            bw.close();
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return i + 1;
    }
}
