/*
 * Reapplies the most recently undone shortcut change in the shortcuts editor. Each change is a
 * Triple of the shortcut holder and its keystrokes, where the third entry is the keystroke after
 * the change. Redo moves the Triple back onto the undo stack, which keeps the two stacks and their
 * buttons in step.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

/**
 * A subclass of {@link java.awt.event.ActionListener} that redoes the last shortcut change.
 *
 */
final class RedoShortcutListener implements ActionListener {

  /**
   * The parent of this editor.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link RedoShortcutListener}.
   */
  RedoShortcutListener(final ShortcutsEditor owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // This call runs even when the redo stack is empty.
    owner.selectRow(true);
    if (!owner.redoStack.isEmpty()) {
      Triple triple = (Triple) owner.redoStack.pop();
      ((KeyStrokeHolder) triple.getFirst()).setKeyStroke((KeyStroke) triple.getThird());
      for (Pair displayedRow : owner.displayedRows) {
        // Rows are matched by identity with the holder, and every row showing that holder gets the
        // new text.
        if (displayedRow.getFirst() == triple.getFirst()) {
          ((JLabel) displayedRow.getSecond())
              .setText(ShortcutField.getKeyStrokeText((KeyStroke) triple.getThird()));
        }
      }

      owner.undoStack.push(triple);
      owner.undoButton.setEnabled(true);

      // The button is disabled only once the last entry has been redone.
      if (owner.redoStack.isEmpty()) {
        owner.redoButton.setEnabled(false);
      }
    }
  }

}
