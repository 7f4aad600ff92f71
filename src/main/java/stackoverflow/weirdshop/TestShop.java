/*
 * Stocks three products and prints after each step; the last listing shows Bier 33, Schnaps 8,
 * Wein 4, in name order.
 */
package stackoverflow.weirdshop;

public class TestShop {
	public static void main(String[] args) {
		final Product bier = new Product("0815", "Bier", 2);
		final Product schnaps = new Product("0123", "Schnaps", 8);
		final Product wein = new Product("9876", "Wein", 5);
		final Shop1 shop = new Shop1("Dings");

		shop.changeStock(bier, 20);
		shop.printContent();
		shop.changeStock(schnaps, 8);
		shop.changeStock(wein, 4);
		shop.printContent();
		shop.changeStock(bier, 13);
		shop.printContent();
	}
}
