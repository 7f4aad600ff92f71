/*
 * Splits cents into dollars and cents and drops zero parts, so 250 gives "2$ 50¢" and 0 gives an
 * empty string.
 */
package stackoverflow.cupcakemania.util;

public class CurrencyFormatter
{
  public static String format(long pCents)
  {
    long dollars = pCents / 100;
    long cents = pCents % 100;
    
    String dollarsString = dollars == 0 ? "" : dollars + "$ ";
    String centsString = cents == 0 ? "" : cents + "\u00a2 ";
    return (dollarsString + centsString).trim();
  }
}
