package stackoverflow.compoundundo;

import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * Undo manager for a text component that groups consecutive typing into one undoable step. A group ends where the
 * caret jumps, where typing turns into deleting or back, and after a typed white space, so each undo takes back about
 * one word. Undo or redo with nothing to do throws, as UndoManager does.
 */
public class CompoundUndoManager extends UndoManager {
	
	private static final long serialVersionUID = -5476240462386474497L;
	
	private final JTextComponent    textComponent;
	private CompoundEdit            currentGroup;
	private DocumentEvent.EventType lastType;
	private int                     lastOffset;
	private boolean                 groupEnded;
	
	public CompoundUndoManager(final JTextComponent pTextComponent) {
		this.textComponent = pTextComponent;
		// Listens to the document the component has now; a document set on it later is not
		// followed.
		pTextComponent.getDocument().addUndoableEditListener(this);
	}
	
	@Override
	public synchronized void undoableEditHappened(final UndoableEditEvent pEvent) {
		final UndoableEdit edit = pEvent.getEdit();
		if (!(edit instanceof DocumentEvent)) { // e.g. a style change: a step of its own
			// The open group sits last in the manager and would otherwise take this edit in as
			// well.
			endGroup();
			addEdit(edit);
			return;
		}
		final DocumentEvent de = (DocumentEvent) edit;
		final DocumentEvent.EventType type = de.getType();
		final int offset = de.getOffset();
		// Typing goes on where the last insert ended. Delete repeats at the same offset. Backspace
		// ends where the last removal began, e.g. removing 1 at 4 after a removal at 5.
		final boolean adjacent = type == this.lastType && (offset == this.lastOffset || type == DocumentEvent.EventType.REMOVE && offset + de.getLength() == this.lastOffset);
		if (this.currentGroup == null || this.groupEnded || !adjacent) {
			endGroup();
			this.currentGroup = new CompoundEdit();
			// The group joins the manager now and is filled while it stays open.
			addEdit(this.currentGroup);
		}
		this.currentGroup.addEdit(edit);
		this.lastType = type;
		this.lastOffset = type == DocumentEvent.EventType.INSERT ? offset + de.getLength() : offset;
		this.groupEnded = type == DocumentEvent.EventType.INSERT && endsWithWhitespace(offset, de.getLength());
	}
	
	private boolean endsWithWhitespace(final int pOffset, final int pLength) {
		try {
			return Character.isWhitespace(this.textComponent.getDocument().getText(pOffset + pLength - 1, 1).charAt(0));
		} catch (final BadLocationException e) {
			// If the text can't be read, the group is closed.
			return true;
		}
	}
	
	/**
	 * A group still open cannot be undone, so it is closed before each undo or redo.
	 */
	private void endGroup() {
		if (this.currentGroup != null) this.currentGroup.end();
		this.currentGroup = null;
	}
	
	@Override
	public synchronized void undo() {
		endGroup();
		super.undo();
	}
	
	@Override
	public synchronized void redo() {
		endGroup();
		super.redo();
	}
}
