/*
 * Describes one kind of cupcake by name, description and price in cents, sorts instances by name,
 * and shows the price through CurrencyFormatter in toString.
 */
package stackoverflow.cupcakemania.logic;

import stackoverflow.cupcakemania.util.CurrencyFormatter;

/**
 * A kind of cupcake with its price; ordered by name.
 */
public class CupcakePrototype implements Comparable<CupcakePrototype>
{
  public final String name;
  public final String description;
  public final int    priceCents;
  
  public CupcakePrototype(String pName, String pDescription, long pPriceCents)
  {
    name = pName;
    description = pDescription;
    priceCents = (int) pPriceCents;
  }
  
  /**
   * String.compareTo orders by UTF-16 code units, so the order is case-sensitive: "Zebra" sorts
   * before "apple".
   */
  @Override
  public int compareTo(CupcakePrototype pOther) { return name.compareTo(pOther.name); }
  
  @Override
  public String toString() { return name + " (" + CurrencyFormatter.format(priceCents) + "): " + description; }
}
