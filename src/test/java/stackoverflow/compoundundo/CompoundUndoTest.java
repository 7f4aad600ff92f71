/*
 * Checks how CompoundUndoManager groups the typed edits of a JTextArea into undo steps, once
 * through the Edit menu of MainWindow and once on a bare area. All of it runs on the event thread
 * through invokeAndWait, where Swing text components are meant to be used.
 */
package stackoverflow.compoundundo;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import org.junit.jupiter.api.Test;

import static testutil.Components.find;

class CompoundUndoTest {

	static void type(final JTextArea pArea, final String pText) {
		// One replaceSelection per character, so each character is its own edit, as typing
		// produces.
		for (final char c : pText.toCharArray()) pArea.replaceSelection(String.valueOf(c));
	}

	@Test void undoInTheEditMenuTakesBackTheLastWord() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			final MainWindow w = new MainWindow();
			final JTextArea area = find(w.getContentPane(), JTextArea.class).get(0);
			final JTextField error = find(w.getContentPane(), JTextField.class).get(0);
			final JMenuItem undo = w.getJMenuBar().getMenu(0).getItem(0), redo = w.getJMenuBar().getMenu(0).getItem(1);

			type(area, "hello world");
			// Undo takes back "world" alone, so the space stays with "hello " in the first step.
			undo.doClick();
			assertEquals("hello ", area.getText());
			redo.doClick();
			assertEquals("hello world", area.getText());
			undo.doClick();
			undo.doClick();
			assertEquals("", area.getText());
			assertEquals("", error.getText());
			undo.doClick();
			// An undo with nothing left is caught and its exception shown in the error field
			// rather than thrown.
			assertTrue(error.getText().contains("CannotUndoException"), error.getText());
			w.dispose();
		});
	}

	@Test void aCaretJumpOrADeletionStartsANewGroup() throws Exception {
		SwingUtilities.invokeAndWait(CompoundUndoTest::caretJumpAndDeletion);
	}
	static void caretJumpAndDeletion() {
		final JTextArea area = new JTextArea();
		final CompoundUndoManager m = new CompoundUndoManager(area);
		type(area, "abc");
		// Moving the caret away from the typing point closes the "abc" step, so "xy" starts a new
		// one.
		area.setCaretPosition(0);
		type(area, "xy");
		assertEquals("xyabc", area.getText());
		area.setCaretPosition(5);
		// Two deletions, each just before the one before it, form a single step, as backspaces do.
		area.select(4, 5);
		area.replaceSelection("");
		area.select(3, 4);
		area.replaceSelection("");
		assertEquals("xya", area.getText());
		m.undo();
		assertEquals("xyabc", area.getText(), "both backspaces are one step");
		m.undo();
		assertEquals("abc", area.getText());
		m.undo();
		assertEquals("", area.getText());
		assertThrows(CannotUndoException.class, m::undo);
		// Three redos replay all three steps in order, ending at "xya".
		m.redo();
		m.redo();
		m.redo();
		assertThrows(CannotRedoException.class, m::redo);
		assertEquals("xya", area.getText());
	}
}
