/*
 * Immutable product record that is ordered by name alone, so two products sharing a name compare
 * as equal even with different IDs and prices.
 */
package stackoverflow.weirdshop;

public class Product implements Comparable<Product> {
	public final String mID;
	public final String mName;
	public final int mPrice;

	public Product(String pID, String pName, int pPrice) {
		this.mID = pID;
		this.mName = pName;
		this.mPrice = pPrice;
	}

	public String getName() {
		return this.mName;
	}

	@Override
	public String toString() {
		// Each field after the first sits on its own tab-indented line, so one product prints over
		// three lines.
		return new StringBuilder("Product [")
		.append("mID=").append(this.mID)
		.append("\n\t\t")
		.append("mName=").append(this.mName)
		.append("\n\t\t")
		.append("mPrice=").append(this.mPrice)
		.append("]")
		.toString();
	}

	@Override
	public int compareTo(Product pOther) {
		return this.mName.compareTo(pOther.mName);
	}
}
