/*
 * Immutable record of one stock change. CupcakeStock stores removals with a positive cost and
 * additions with a negative cost. With a price of 250 cents, removing 3 prints "3x Apple Pie
 * Cupcake (=7$ 50¢)".
 */
package stackoverflow.cupcakemania.util;

import stackoverflow.cupcakemania.logic.CupcakePrototype;

public class StockTransaction
{
  public final CupcakePrototype           prototype;
  public final long						amountOfItemsActuallyChanged;
  public final long						generatedCostsCents;
  
  public StockTransaction(CupcakePrototype pPrototype, long pAmountOfItemsActuallyChanged, long pGeneratedCostsCents)
  {
    prototype = pPrototype;
    amountOfItemsActuallyChanged = pAmountOfItemsActuallyChanged;
    generatedCostsCents = pGeneratedCostsCents;
  }
  
  @Override
  public String toString() { return amountOfItemsActuallyChanged + "x " + prototype.name + " (=" + CurrencyFormatter.format(generatedCostsCents) + ")"; }
}
