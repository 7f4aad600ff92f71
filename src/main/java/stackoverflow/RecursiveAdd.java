/*
 * Collects a product's id and the ids of all its descendants by recursing through a repository
 * that makes up nine children per id. Each call gathers its own id and its children's results into
 * a set and returns them as a list.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class RecursiveAdd
{
	static class UUID
	{
		private final int mID;

		public UUID(final int pID)
		{
			super();
			this.mID = pID;
		}

		public int getID()
		{
			return this.mID;
		}

		@Override
		public String toString()
		{
			return "UUID [mID=" + this.mID + "]";
		}
	}

	static class Product
	{
		private final UUID mID;

		public Product(final UUID pID)
		{
			super();
			this.mID = pID;
		}

		public UUID getProductUuid()
		{
			return this.mID;
		}

		@Override
		public String toString()
		{
			return "Product [mID=" + this.mID + "]";
		}
	}

	static class ProductRepo
	{
		public List<Product> getSubProducts(final UUID pProductUuid)
		{
			final ArrayList<Product> ret = new ArrayList<>();

			// Ids above 1000 have no children, which ends the recursion; 1000 itself still gets
			// 10000 to 10008, so starting from 1 yields 829 ids.
			if (pProductUuid.getID() > 1000)
				return ret;

			for (int i = 0; i < 9; i++)
			{
				// A child id is the parent id times ten plus 0 to 8, so 12 yields 120 through 128.
				final UUID    id      = new UUID(pProductUuid.getID() * 10 + i);
				final Product prod    = new Product(id);
				ret.add(prod);
			}
			return ret;
		}
	}

	static final ProductRepo productRepo     = new ProductRepo();

	public static List<UUID> recursiveMethod(final UUID productUuid)
	{
		// UUID does not override equals or hashCode, so the set compares by identity and the
		// list's order is not fixed.
		final Set<UUID> productUuidSet     = new HashSet<>();
		productUuidSet.add(productUuid);
		final List<Product> subProducts   = productRepo.getSubProducts(productUuid);

		for (final Product subProduct: subProducts) {
			final UUID subProductUuid = subProduct.getProductUuid();
			productUuidSet.addAll(recursiveMethod(subProductUuid));
		}

		return new ArrayList<>(productUuidSet);
	}

	public static void main(final String[] args)
	{
		final UUID      id      = new UUID(1);
		final List<UUID> all    = recursiveMethod(id);
		System.out.println("Output: ");
		for (final UUID uuid: all)
		{
			System.out.println("\t" + uuid);

		}
	}

}
