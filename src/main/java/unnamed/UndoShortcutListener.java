/*
 * Reverts the most recent shortcut change in the shortcuts editor. It pops a Triple from the undo
 * stack and gives its holder the second entry, the keystroke before the change. It then updates
 * the matching row labels and pushes the Triple onto the redo stack.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

/**
 * A subclass of {@link java.awt.event.ActionListener} for undoing the last shortcut change.
 *
 */
final class UndoShortcutListener implements ActionListener {

  /**
   * The parent of this editor.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link UndoShortcutListener}.
   */
  UndoShortcutListener(final ShortcutsEditor owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // selectRow(true) is called before the stack is checked, so it runs even when there is nothing
    // to undo.
    owner.selectRow(true);
    if (!owner.undoStack.isEmpty()) {
      Triple triple = (Triple) owner.undoStack.pop();
      ((KeyStrokeHolder) triple.getFirst()).setKeyStroke((KeyStroke) triple.getSecond());
      for (Pair displayedRow : owner.displayedRows) {
        // Matching uses ==, so only rows holding this exact holder object are relabelled.
        if (displayedRow.getFirst() == triple.getFirst()) {
          ((JLabel) displayedRow.getSecond())
              .setText(ShortcutField.getKeyStrokeText((KeyStroke) triple.getSecond()));
        }
      }

      owner.redoStack.push(triple);
      owner.redoButton.setEnabled(true);

      // The undo button is disabled once the stack empties, while redo stays enabled above.
      if (owner.undoStack.isEmpty()) {
        owner.undoButton.setEnabled(false);
      }
    }
  }

}
