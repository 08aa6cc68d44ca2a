package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A subclass of {@link java.awt.event.ActionListener} that loads the selected row's keystroke into the shortcut field
 * before calling {@link ShortcutsEditor#selectRow(boolean)} with {@code false}.
 *
 */
final class AssignShortcutListener implements ActionListener {

  /**
   * The parent of this editor.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link AssignShortcutListener}.
   */
  AssignShortcutListener(final ShortcutsEditor owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Does nothing without a selection; the row's default keystroke is loaded into the field
    // before selectRow is called with false.
    if (owner.selectedRow != -1) {
      owner.shortcutField.setKeyStroke(((KeyStrokeHolder) owner.displayedRows.get(owner.selectedRow).getFirst())
          .getKeyStroke());
      owner.selectRow(false);
    }
  }

}
