/*
 * Counts the words of one text file twice: once by splitting its whole contents on runs of
 * non-word characters, and once with a Scanner that uses the same delimiter. It prints each word
 * and both totals.
 */
package stackoverflow;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;

import jc.lib.lang.JcUFileIO;

@SuppressWarnings("unused")
public class FileWordCounter {

	public static void main(final String[] Path_) throws IOException {
		final String sPath;
		
		/* Path from first argument or default */ {
			if (Path_ != null && Path_.length > 0) {
				sPath = Path_[0];
			} else { 
				sPath = "/test/file";
			}
		}
		
		final Path pPfad = Paths.get(sPath);
		final String sFileContents;
		
		/* Reading file contents */ {
			sFileContents = JcUFileIO.readString(pPfad.toFile());
		}
		
		final String[] words;

		{
			final String sDelimiters_Words = "\\W+";
			// A leading non-word character yields an empty first element: " hi, you" splits into
			// "", "hi", "you", so parts is 3.
			words = sFileContents.split(sDelimiters_Words);
		}
		
		System.out.println("Got parts:\t"+words.length);
		System.out.println("Counting words...");
		
		{
			long wordcounter = 0;
			
			for (String word : words) {
				// Skipping blank entries makes that example count 2.
				if (word == null || word.trim().length() <= 0) continue;
				
				System.out.println("\t["+word+"]");
				
				wordcounter += 1;
			}
			
			System.out.println("Counted words:\t"+wordcounter);
		}
		
		System.out.println("All done.");
		
		
		HolgerShit(pPfad);
	}
	
	private static void HolgerShit(final Path pPath) throws IOException{
        int count = 0;
        // Scanner skips delimiters before each token, so the leading empty element that split
        // produces is not counted here.
        try (Scanner myReader = new Scanner(pPath)) {
        	myReader.useDelimiter("\\W+");
            while (myReader.hasNext()) {
                myReader.next();
                count += 1;
            }
        }
        System.out.println(count + " words");
    }

}
