/*
 * Runs the cupcake shop as a child program on copies of its shipped data files, and checks the
 * stock listing, two transactions and the handling of bad lines; main applies the stock rules
 * directly in a JVM of its own. Amounts print through the cents formatter, so a put-in shows a
 * negative total.
 */
package stackoverflow.cupcakemania;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stackoverflow.cupcakemania.logic.CupcakeStock;
import stackoverflow.cupcakemania.util.CupcakePrototypeManager;
import testutil.Program;

class CupcakeShopTest {
	@TempDir Path dir;

	@BeforeEach void copyTheShippedData() throws Exception {
		// Fresh copies go into the temp folder for each test, since the programs read the files
		// from their working directory and one test overwrites a file.
		for (final String f : new String[] { "CupcakePrototypes.txt", "CupcakeStock.txt" }) {
			try (InputStream is = CupcakeShop.class.getResourceAsStream(f)) {
				Files.copy(is, dir.resolve(f));
			}
		}
	}

	@Test void shopTakesOutAndPutsIn() throws Exception {
		final String out = Program.of(CupcakeShop.class).in(dir).run().out();
		assertTrue(out.startsWith("Current stock:\n\t12\tApple Pie Cupcake (2$ 50¢): "), out);
		// Three at 2$ 50¢ make 7$ 50¢; twenty Black & White at -30$ means 1$ 50¢ each, counted
		// negative.
		assertTrue(out.contains("Take out transaction:\t3x Apple Pie Cupcake (=7$ 50¢)\nPut in transaction:\t20x Black & White Cupcake (=-30$)\n"));
		// Apple Pie falls from 12 to 9, and the put-in raises Black & White to 25.
		assertTrue(out.contains("\t9\tApple Pie Cupcake") && out.contains("\t25\tBlack & White Cupcake"));
	}

	/** Run by {@link #stockChangesFollowTheRules()} in the temp folder. */
	public static void main(final String[] args) throws Exception {
		CupcakeStock.getStock_copy();
		final var apple = CupcakePrototypeManager.getPrototypeByName("Apple Pie Cupcake");
		// Asking for 20 of 12 removes all 12, priced 12 × 2$ 50¢ = 30$; the next removal and the
		// change of 0 both return null.
		System.out.println(CupcakeStock.changeStock(apple, -20));
		System.out.println(CupcakeStock.changeStock(apple, -1));
		System.out.println(CupcakeStock.changeStock(apple, 0));
		System.out.println(CupcakeStock.changeStock(apple, 2));
		System.out.println(CupcakeStock.getStockOf(apple));
		// The sorted stock's first key is Apple Pie, which now holds 2.
		System.out.println(CupcakeStock.getStock_sorted().firstKey().name);
	}

	@Test void stockChangesFollowTheRules() throws Exception {
		assertEquals("12x Apple Pie Cupcake (=30$)\nnull\nnull\n2x Apple Pie Cupcake (=-5$)\n2\nApple Pie Cupcake\n", Program.of(CupcakeShopTest.class).in(dir).run().out(),
				"a removal is capped at the stock, none from an empty stock, none for 0; an addition costs minus the price");
	}

	@Test void aBadLineIsSkippedWithAWarning() throws Exception {
		// Three bad cases: an unknown name, a line with no amount, and as a result Black & White
		// missing from the stock.
		Files.writeString(dir.resolve("CupcakeStock.txt"), "Apple Pie Cupcake///12\nNo Such Cupcake///3\nBlack & White Cupcake\n");
		final String out = Program.of(CupcakeShop.class).in(dir).run().out();
		assertTrue(out.contains("Prototype [No Such Cupcake] not found!"));
		assertTrue(out.contains("line 3: Invalid amount of config parts"));
		assertTrue(out.contains("WARNING: Prototype [Black & White Cupcake] is not in stock, please refill!"));
	}
}
