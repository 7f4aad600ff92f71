/*
 * Keeps a stock count per product in a TreeMap sorted by Product.compareTo, that is by name, so
 * products with equal names share one entry; changeStock adds a signed delta under a lock on the
 * map.
 */
package stackoverflow.weirdshop;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Shop1 {
	private final TreeMap<Product, Long> products2amount;
	private final ArrayList<Customer> customers;
	private final ArrayList<Transaction> transactions;
	public final String shopName;

	public Shop1(String pShopName) {
		this.products2amount = new TreeMap<Product, Long>();
		this.customers = new ArrayList<Customer>();
		this.transactions = new ArrayList<Transaction>();
		this.shopName = pShopName;
	}

	public void changeStock(Product pProduct, int pAmount) {
		synchronized (this.products2amount) {
			final Long oldAmount = this.products2amount.get(pProduct);
			// A missing entry starts from the delta itself: bier +20 gives 20, and a later +13
			// gives 33; negative deltas subtract, with no lower bound.
			final long newAmount = (oldAmount == null) ? pAmount : oldAmount + pAmount;
			this.products2amount.put(pProduct, newAmount);
		}
	}

	public void printContent() {
		System.out.println("Contents of " + this.shopName + ":");
		for (final Map.Entry<Product, Long> e : this.products2amount.entrySet())
			System.out.println("\t" + e.getKey() + "\tAmount: " + e.getValue());
	}
}
