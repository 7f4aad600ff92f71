/*
 * Shows that a list from Arrays.asList keeps a fixed size: adding throws, while replacing an
 * element succeeds and the size stays 3.
 */
package stackoverflow;

import java.util.Arrays;
import java.util.List;

public class FixedSize {
    public static void main(String args[]) {
        List<String> fsl = Arrays.asList("A", "B", "C"); //makes an fixed size list
        System.out.println("List before change: " + fsl.size());
        for (String i : fsl) {
            System.out.println("\t" + i);
        }
        
        //Adding fails
        try {
            // add throws UnsupportedOperationException, which is caught below as Exception.
            fsl.add("1");
            System.out.println("Did not fail for some strange reason");
        } catch (Exception e) {
            System.out.println("Fails as expoected");
        }
        
        //Changing a element works well
        fsl.set(1, "LOL");
        System.out.println("List after change: " + fsl.size());
        
        for (String i : fsl) {
            System.out.println("\t" + i);
        }
        
    }

}
