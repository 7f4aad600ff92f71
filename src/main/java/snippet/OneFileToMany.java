/*
 * Splits file1.txt, read from the working directory, into one output file per line and one per
 * comma-separated piece, each named after the input's absolute path.
 */
package snippet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OneFileToMany
{

    public static void main(String[] args) throws IOException
    {
        writeFileToMany();
    }
    
    private static void writeFileToMany() throws FileNotFoundException, IOException
    {
        File file = new File("file1.txt");
        
        try (BufferedReader br = new BufferedReader(new FileReader(file)))
        {
            String line;
            int lineCounter = 0;
            while (true)
            {
                int wordCounter = 0;
                line = br.readLine();
                System.out.println("line: " + line);
                
                // readLine returns null at end of file, and that null is printed before the break.
                if (line == null) break;
                
                // split drops trailing empty pieces, so "a,b,," yields two pieces.
                String[] row = line.split(",");

                for (String g : row)
                {
                    System.out.println(g);
                    Files.write(Paths.get(file.getAbsolutePath() + "_line_" + lineCounter + "_word" + wordCounter++ + ".txt"), g.getBytes());
                }
                
                Files.write(Paths.get(file.getAbsolutePath() + "_line_" + lineCounter + ".txt"), line.getBytes());
                lineCounter++;
            }
        }
    }

}
