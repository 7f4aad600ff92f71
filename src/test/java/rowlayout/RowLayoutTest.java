/*
 * Checks the row and column layout panels. The demo frame must show five titled panels from left
 * to right, and the event demo must log five additions and one layout pass. Three 50 by 20 buttons
 * must give fixed preferred sizes in a row and in a column.
 */
package rowlayout;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Components;
import testutil.Program;

class RowLayoutTest {
	@TempDir Path dir;

	@Test void testRowLayoutShowsItsFivePanelsInARow() throws Exception {
		// Swing components are built and measured on the event thread. invokeAndWait passes a
		// failed assertion back wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> {
			final Test_RowLayout f = new Test_RowLayout();
			assertTrue(f.getContentPane() instanceof RowLayout);
			int x = -1, titled = 0;
			for (final JPanel p : Components.find(f.getContentPane(), JPanel.class)) {
				if (!(p.getBorder() instanceof TitledBorder)) continue;
				assertEquals("Peter" + titled++, ((TitledBorder) p.getBorder()).getTitle());
				assertTrue(p.getX() > x, "left to right");
				x = p.getX();
			}
			assertEquals(5, titled);
			f.dispose();
		});
	}

	@Test void testEventsPrintsTheLayoutCalls() throws Exception {
		final Program.Result r = new Program("rowlayout.Test_Events").in(dir).until("EventTestLayout.layoutContainer").limit(15_000).run();
		// A split limit of -1 keeps trailing empty pieces, so the piece count minus one is the
		// exact number of occurrences.
		assertEquals(5, r.out().split("EventTestLayout.addLayoutComponent\\(", -1).length - 1, r.out());
		assertTrue(r.out().contains("EventTestLayout.layoutContainer("));
	}

	@Test void rowAndColumnLayoutLineTheirComponentsUp() {
		final RowLayout row = new RowLayout();
		final ColumnLayout column = new ColumnLayout();
		for (int i = 0; i < 3; i++) {
			for (final JPanel p : new JPanel[] { row, column }) {
				final javax.swing.JButton b = new javax.swing.JButton();
				b.setPreferredSize(new java.awt.Dimension(50, 20));
				p.add(b);
			}
		}
		// Each size is 10 more than the bare buttons on both axes. A row is 3 × 50 + 10 wide and
		// 20 + 10 high, and a column is 50 + 10 wide and 3 × 20 + 10 high.
		assertEquals(new java.awt.Dimension(160, 30), row.getPreferredSize());
		assertEquals(new java.awt.Dimension(60, 70), column.getPreferredSize());
		assertEquals(1, row.getComponentCount(), "the panel holds the box, the box the buttons");
	}
}
