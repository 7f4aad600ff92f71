/*
 * Runs two fileitems programs and checks their output, once exactly and once by counting item
 * classes after the "Changed Results:" heading.
 */
package fileitems;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class FileItemsTest {
	@TempDir Path dir;

	@Test void animalPenCopiesTheDogs() throws Exception {
		assertEquals("\tDog[1]\n\tDog[2]\n\tDog[3]\nDone.\n", Program.of(AnimalPen.class).in(dir).run().out());
	}

	@Test void mockUploadResultTakesFurtherItems() throws Exception {
		final String out = new Program("fileitems.MockServletFileUpload").in(dir).run().out();
		final String changed = out.substring(out.indexOf("Changed Results:"));
		// Occurrences are counted as split pieces minus one. The limit -1 keeps trailing empty
		// pieces, so a match at the very end still counts.
		assertEquals(5, changed.split("MockDiskFileItemImpl", -1).length - 1);
		assertEquals(2, changed.split("\tclass fileitems.FileItemImpl", -1).length - 1);
	}
}
