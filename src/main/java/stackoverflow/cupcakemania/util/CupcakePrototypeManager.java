/*
 * Reads CupcakePrototypes.txt from the working directory once and caches it as a map from name to
 * prototype. getPrototypeByName reads the cache without loading it, so getAllPrototypes_copy must
 * have run first, or it throws a NullPointerException.
 */
package stackoverflow.cupcakemania.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stackoverflow.cupcakemania.logic.CupcakePrototype;

public class CupcakePrototypeManager
{
  private static Path getFile()     { return Paths.get("CupcakePrototypes.txt"); }
  
  private static HashMap<String, CupcakePrototype> sPrototypes = null;
  
  private static void loadAllPrototypes() throws IOException
  {
    HashMap<String, CupcakePrototype> newMap = new HashMap<>();
    final Path file = getFile();
    final List<String> lines = Files.readAllLines(file);
    for (int i = 0; i < lines.size(); i++)
    {
      String line = lines.get(i);
      if (line == null || line.trim().length() < 1)
      {
        continue;//empty line
      }
      // A line like "Apple Pie Cupcake /// 250 /// Sweet" gives three parts, trimmed below. A line
      // with an empty description gives only two, since split drops trailing empty strings, and is
      // skipped with a warning.
      String[] parts = line.split("///");
      if (parts == null || parts.length != 3)
      {
        System.out.println("WARNING: Invalid entry in file ["+file+"], line " + (i+1) + ": Invalid amount of config parts: [" + line + "]");
      }
      else
      {
        final String prototypeName = parts[0].trim();
        // A non-numeric price throws NumberFormatException and aborts the whole load.
        long priceCents = Long.parseLong(parts[1].trim());
        String description = parts[2].trim();
        CupcakePrototype p = new CupcakePrototype(prototypeName, description, priceCents);
        // A repeated name replaces the earlier entry.
        newMap.put(prototypeName, p);
      }
    }
    // Assigned only after every line parses, so a failed load leaves the cache null and the next
    // call retries.
    sPrototypes = newMap;
  }
  
  public static Map<String, CupcakePrototype> getAllPrototypes_copy() throws IOException
  {
    if (sPrototypes == null)
    {
      loadAllPrototypes();
    }
    return Collections.unmodifiableMap(sPrototypes);
  }
  
  public static CupcakePrototype getPrototypeByName(String pName)
  {
    return sPrototypes.get(pName);
  }
}
