package stackoverflow.cupcakemania.logic;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stackoverflow.cupcakemania.util.CupcakePrototypeManager;
import stackoverflow.cupcakemania.util.StockTransaction;

/**
 * Holds the stock count per prototype in a static map, loaded lazily from CupcakeStock.txt.
 */
public class CupcakeStock
{
  private static HashMap<CupcakePrototype, Long> sStock;
  
  private static Path getFile() { return Paths.get("CupcakeStock.txt"); }
  /**
   * Each line must read "name///amount". A line with the wrong number of parts, an unknown name or
   * a repeated name is skipped with a warning. A non-numeric amount throws NumberFormatException
   * and stops the whole load.
   */
  private static void loadStock() throws IOException
  {
    final Map<String, CupcakePrototype> prototypesMap = CupcakePrototypeManager.getAllPrototypes_copy();
    final Path file = getFile();
    final List<String> lines = Files.readAllLines(file);
    HashMap<CupcakePrototype, Long> newStock = new HashMap<>();
    for (int i = 0; i < lines.size(); i++)
    {
      final String line = lines.get(i);
      if (line == null || line.trim().length() < 1)
      {
        continue;//empty line
      }
      final String[] parts = line.split("///");
      if (parts == null || parts.length != 2)
      {
        System.out.println("WARNING: Invalid entry in file [" + file + "], line " + (i+1) + ": Invalid amount of config parts: [" + line + "]");
      }
      else
      {
        final String name = parts[0].trim();
        final long amount = Long.parseLong(parts[1].trim());
        final CupcakePrototype matchingPrototype = prototypesMap.get(name);
        if (matchingPrototype == null)
        {
          System.out.println("WARNING: Invalid entry in file [" + file + "], line " + (i+1) + ": Prototype [" + name + "] not found!");
        }
        else if(newStock.get(matchingPrototype) != null)
        {
          System.out.println("WARNING: Invalid entry in file [" + file + "], line " + (i+1) + ": Prototype [" + name + "] already registered, ignoring entry, please fix your file!");
        }
        else
        {
          newStock.put(matchingPrototype, amount);
        }
      }
    }
    // Prototypes with no line in the file get no entry, so they only produce a warning here.
    for (CupcakePrototype ccp : prototypesMap.values())
    {
      Long value = newStock.get(ccp);
      if (value == null)
      {
        System.out.println("WARNING: Prototype [" + ccp.name + "] is not in stock, please refill!");
      }
    }
    // The field is assigned only after a full parse, so a load that fails partway leaves the old
    // state unchanged.
    sStock = newStock;
  }
  
  public static Map<CupcakePrototype, Long> getStock_copy() throws IOException
  {
    if (sStock == null)
    {
      loadStock();
    }
    // The result is a read-only view, not a copy; later stock changes show through it.
    return Collections.unmodifiableMap(sStock);
  }
  
  public static TreeMap<CupcakePrototype, Long> getStock_sorted() throws IOException
  {
    if (sStock == null)
    {
      loadStock();
    }
    return new TreeMap<>(sStock);
  }
  
  /**
   * Does not trigger a load and throws NullPointerException if the stock is not loaded yet.
   */
  public static Long getStockOf(CupcakePrototype pCCP)
  {
    return sStock.get(pCCP);
  }
  
  /**
   * <p>
   * Modifies the available stock by adding a given amount. If the given amount is lower than 0 it will be limited to the 
   * amount of stock in stock.
   * </p><p>
   * The given amount must not be 0, otherwise you will receive NULL.
   * </p><p>
   * The transaction's amount will be positive even if the requested item amount change was negative.
   * </p>
   * @return Transaction information. Can be NULL, if the given transaction change was 0 OR if the requested stock reduction was 
   * indeed possible, but there was no stock avaliable any number of items (The minimum stockchange would be -1).
   */
  public static synchronized StockTransaction changeStock(CupcakePrototype pCCP, int pAmount)
  {
    if (pAmount == 0)
    {
      return null;
    }
    else if (pAmount < 0)
    {
      Long stock = sStock.get(pCCP);
      if (stock == null || stock < 1)
      {
        return null;
      }
      else 
      {
        // Caps a removal at what is on hand. For example, a request of -5 with 3 in stock removes
        // 3, leaving 0, and costs 3 × priceCents.
        final long maxTransferableAmount = Math.min(-pAmount, stock);
        final long costsCents = maxTransferableAmount * pCCP.priceCents;
        final long newStockAmount = stock - maxTransferableAmount;
        sStock.put(pCCP, newStockAmount);
        return new StockTransaction(pCCP, maxTransferableAmount, costsCents);
      }
    }
    else
    {
      Long stock = sStock.get(pCCP);
      if (stock == null)
      {
        sStock.put(pCCP, (long)pAmount);
      }
      else
      {
        sStock.put(pCCP, pAmount + stock);
      }
      // Additions record negative costs. For example, adding 20 at 150 cents gives -3000. The
      // product is computed in int before widening to long.
      return new StockTransaction(pCCP, pAmount, -1 * pAmount * pCCP.priceCents);
    }
  }
}
