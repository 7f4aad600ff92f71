/*
 * Runs a stock demo: prints the stock, removes three of one cupcake, adds twenty of another, and
 * prints the stock again. The first print must come first, because loading the stock also loads
 * the prototypes. getPrototypeByName and changeStock read those cached maps without loading them.
 */
package stackoverflow.cupcakemania;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import stackoverflow.cupcakemania.logic.CupcakePrototype;
import stackoverflow.cupcakemania.logic.CupcakeStock;
import stackoverflow.cupcakemania.util.CupcakePrototypeManager;
import stackoverflow.cupcakemania.util.StockTransaction;

public class CupcakeShop
{
  public static void main(String... args) throws IOException
  {
    printCurrentStock();
    takeOut();
    putIn();
    printCurrentStock();
    
  }
  private static void printCurrentStock() throws IOException
  {
    TreeMap<CupcakePrototype, Long> stock = CupcakeStock.getStock_sorted();
    System.out.println("Current stock:");
    for (Map.Entry<CupcakePrototype, Long> e : stock.entrySet())
    {
      System.out.println("\t" + e.getValue() + "\t" + e.getKey());
    }
  }
  
  private static void takeOut()
  {
    CupcakePrototype cpp = CupcakePrototypeManager.getPrototypeByName("Apple Pie Cupcake");
    // Asks for -3; CupcakeStock caps the removal at what is in stock and returns null when none is
    // left, which prints as null.
    StockTransaction transaction = CupcakeStock.changeStock(cpp, -3);
    System.out.println("Take out transaction:\t" + transaction);
  }
  private static void putIn()
  {
    CupcakePrototype cpp = CupcakePrototypeManager.getPrototypeByName("Black & White Cupcake");
    StockTransaction transaction = CupcakeStock.changeStock(cpp, 20);
    System.out.println("Put in transaction:\t" + transaction);
  }
}
