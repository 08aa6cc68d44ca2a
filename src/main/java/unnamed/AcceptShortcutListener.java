package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A subclass of {@link java.awt.event.ActionListener} that calls {@link ShortcutsEditor#selectRow(boolean)} with
 * {@code false} while a row is selected.
 *
 */
final class AcceptShortcutListener implements ActionListener {

  /**
   * The parent of this listener.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link AcceptShortcutListener}.
   */
  AcceptShortcutListener(final ShortcutsEditor owner) {
    // Nothing is stored but the editor; selectedRow is read from it at each action.
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Does nothing unless a row is selected, where -1 means no selection.
    if (owner.selectedRow != -1) {
      owner.selectRow(false);
    }
  }

}
