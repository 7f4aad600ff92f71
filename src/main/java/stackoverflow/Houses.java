package stackoverflow;

import java.util.Arrays;
import java.util.Scanner;

/*Develope a program buy houses in Rieminopolis
A street in Rieminopolis has N Houses, Rieman would like to know the number of houses he can buy
Each house has its account and Rieman has a budget for the shopping, knowing that he wants to buy as many houses as he can the task is to inform the number of houses he can buy

The task consists in a program that given by the input* N, B and an array A with the accounts of the N houses and B its budget qualify the maximum number of houses he can buy with the budget

Example of input**
3 (houses)
2 (budget of Rieman)
3 1 1 (the accounts of each house)

Restrictions
	1≤ N 	≤	 100
	1≤ B	≤	 105
1≤A[i] 	≤	 1000
*/

class Houses 
{
	public static final int BUDGET_MIN = 1;
	/**
	 * The problem text's 105 probably meant ten to the fifth, but this code caps the budget at
	 * 105.
	 */
	public static final int BUDGET_MAX = 105;
	public static final int HOUSE_PRICE_MIN = 1;
	public static final int HOUSE_PRICE_MAX = 1000;
	public static final int AMOUNT_HOUSES_MIN = 1;
	public static final int AMOUNT_HOUSES_MAX = 100;
	
	public static int prepareBuy() 
	{
		final int numberOfHouses =  getRandomIn(AMOUNT_HOUSES_MIN,AMOUNT_HOUSES_MAX);
		final int[] prices = new int[numberOfHouses];
		
		for (int i = 0; i < prices.length; i++) 
		{
			prices[i] = getRandomIn(HOUSE_PRICE_MIN,HOUSE_PRICE_MAX);
		}
		
		final int availableBudget = getRandomIn(BUDGET_MIN,BUDGET_MAX);
		return buyHouses(availableBudget,prices);
	}

	
	private static int getRandomIn(final int pMin, final int pMax)
	{ return (int)(pMin + (Math.random() * ( (pMax-pMin) + 1) ));}
	
	
	/**
	 * Greedy approach: buying the cheapest houses first maximises the count. For example, with
	 * budget 2 and prices 3 1 1, sorting gives 1 1 3, so 2 houses are bought.
	 */
	public static int buyHouses(int pAvailableBudget, int[] pHousePrices)
	{
		System.out.println("\t\tBudget (B):\t" + pAvailableBudget);
		System.out.println("\t\tHouses (N):\t" + pHousePrices.length);
		System.out.print  ("\t\tHouses for sale:\t"); for(int i1 = 0; i1 < pHousePrices.length; i1++) {int price = pHousePrices[i1]; System.out.print(i1+":"+price+" ");}        System.out.println();
		
		// This sorts the caller's array in place, so the caller sees the reordered prices
		// afterwards.
		Arrays.sort(pHousePrices);
		
		System.out.print  ("\t\tHouses sorted:\t\t"); for(int i1 = 0; i1 < pHousePrices.length; i1++) {int price = pHousePrices[i1]; System.out.print(i1+":"+price+" ");}        System.out.println();
		
		int availableBudget = pAvailableBudget;
		int houses = 0;
		// The loop stops at the first house that cannot be afforded. All later houses cost at
		// least as much, so none of them fit either.
		for (int idxNextHouse = 0; idxNextHouse < pHousePrices.length && availableBudget >= pHousePrices[idxNextHouse]; idxNextHouse++) 
		{
			System.out.println("\t\tBuing house for " + pHousePrices[idxNextHouse] + "...");
			
			availableBudget -= pHousePrices[idxNextHouse];
			houses++;
			
			System.out.println("\t\t\tHouses bought: "+houses);
			System.out.println("\t\t\tBudget left: "+availableBudget);
		}	
		
		return houses;
	}

	
	public static void main(String[] args) 
	{
		System.out.print("Enter number of tests: ");
		try (Scanner sc = new Scanner(System.in)){
			// A negative count makes the array allocation throw. A count of zero runs no tests.
			final int tests = sc.nextInt();
			System.out.println();
			
			final int[] results = new int[tests];
			
			System.out.println("Running "+tests+" tests...");
			
			for (int i = 0; i < tests; i++) {
				System.out.println("\tTest #"+(i+1)+":\t");
				final int housesBought = prepareBuy();
				results[i] = housesBought;
				
				System.out.println("\tTest #"+(i+1)+" result: Bought "+housesBought+" houses\n");
			}
		}
		
		System.out.println("\nAll tests complete.");
	}

}
