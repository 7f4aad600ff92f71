package jc.lib.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.layouts.JcELayout;
import jc.lib.gui.layouts.tests.EventTestLayout;
import jc.lib.gui.panel.JcCButtonsPanel;
import jc.lib.gui.panel.JcCDefaultPanel;
import jc.lib.gui.window.dialog.files.JcFileChooser;
import testutil.Components;
import testutil.Texts;

class GuiHelpersTest {

	@Test void defaultPanelAddersPlaceComponentsInTheirBorderRegions() {
		final JLabel n = new JLabel("n"), c = new JLabel("c"), s = new JLabel("s");
		final JcCDefaultPanel p = new JcCDefaultPanel().setLayout_border().setBorder_title("T").addNorth(n).addCenter(c).addSouth(s);
		final BorderLayout bl = (BorderLayout) p.getLayout();
		assertSame(n, bl.getLayoutComponent(BorderLayout.NORTH));
		assertSame(c, bl.getLayoutComponent(BorderLayout.CENTER));
		assertSame(s, bl.getLayoutComponent(BorderLayout.SOUTH));

		final JLabel w = new JLabel("w"), e = new JLabel("e");
		final JPanel tab = (JPanel) p.addTab_border("Tab", null, w, null, e, null);
		final BorderLayout tl = (BorderLayout) tab.getLayout();
		assertSame(w, tl.getLayoutComponent(BorderLayout.WEST));
		assertSame(e, tl.getLayoutComponent(BorderLayout.EAST));
		assertNull(tl.getLayoutComponent(BorderLayout.CENTER));

		final JcCDefaultPanel flow = new JcCDefaultPanel().setLayout_flow();
		assertSame(w, flow.addTab(null, null, w), "a single untitled component goes straight in");
		assertSame(flow, w.getParent());
		final JPanel grouped = (JPanel) flow.addTab("G", JcELayout.JAVA_BORDER, new JLabel("a"), new JLabel("b"));
		assertEquals(2, grouped.getComponentCount());
		assertNull(grouped.getParent(), "a new panel is left to the caller to add");
	}

	@Test void buttonsPanelEnablesAllButTheOpposite() {
		final JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
		final JcCButtonsPanel bp = new JcCButtonsPanel("Buttons", ok, cancel);
		bp.setEnabled_all(false, cancel);
		assertFalse(ok.isEnabled());
		assertTrue(cancel.isEnabled());
	}

	@Test void eventTestLayoutLaysOutEveryChildAndLogsTheCalls() {
		final String log = Texts.printed(() -> {
			final JPanel p = new JPanel(new EventTestLayout());
			for (int i = 0; i < 3; i++) {
				final JPanel child = new JPanel();
				child.setPreferredSize(new Dimension(100, 100));
				p.add(child);
			}
			p.getComponent(2).setMaximumSize(new Dimension(20, 20));
			p.getComponent(2).setMinimumSize(new Dimension(20, 20));
			assertEquals(new Dimension(220, 100), p.getPreferredSize());
			p.setSize(500, 200);
			p.doLayout();
			assertEquals(new java.awt.Rectangle(100, 0, 100, 100), p.getComponent(1).getBounds());
			assertEquals(new java.awt.Rectangle(200, 0, 20, 20), p.getComponent(2).getBounds());
		});
		assertTrue(log.contains("EventTestLayout.addLayoutComponent("));
		assertTrue(log.contains("EventTestLayout.layoutContainer(500x200)"));
	}

	@Test void safeButtonReportsTheExceptionOfItsAction() throws Exception {
		final JcCButton_Safe[] got = new JcCButton_Safe[1];
		final JcCButton_Safe b = new JcCButton_Safe("Boom", (btn, e) -> {
			got[0] = btn;
			throw new IllegalStateException("boom");
		});
		SwingUtilities.invokeAndWait(b::doClick); // the exception does not escape
		assertSame(b, got[0]);
	}

	@Test void fileChooserGivesNullOnCancelAndTheDirectoryOnApprove() throws Exception {
		assertNull(answer(JFileChooser::cancelSelection));
		final File tmp = new File(System.getProperty("java.io.tmpdir"));
		assertEquals(tmp, answer(fc -> {
			fc.setSelectedFile(tmp);
			fc.approveSelection();
		}));
	}

	/** Opens the chooser and gives it pAnswer until it returns (an answer given while it still opens is lost). */
	static File answer(final java.util.function.Consumer<JFileChooser> pAnswer) throws Exception {
		final CompletableFuture<File> chosen = CompletableFuture.supplyAsync(() -> JcFileChooser.getDirectory(GuiHelpersTest.class));
		for (int i = 0; i < 20 && !chosen.isDone(); i++) {
			final JFileChooser fc = Components.awaitChooser();
			SwingUtilities.invokeAndWait(() -> pAnswer.accept(fc));
			Thread.sleep(500);
		}
		return chosen.get(10, TimeUnit.SECONDS);
	}
}
