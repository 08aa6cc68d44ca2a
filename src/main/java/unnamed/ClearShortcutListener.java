package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A subclass of {@link java.awt.event.ActionListener} that clears the selected shortcut.
 *
 */
final class ClearShortcutListener implements ActionListener {

  /**
   * The parent of this editor.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link ClearShortcutListener}.
   */
  ClearShortcutListener(final ShortcutsEditor owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Without a selection this does nothing; otherwise a null keystroke clears the field before
    // selectRow is called with false.
    if (owner.selectedRow != -1) {
      owner.shortcutField.setKeyStroke(null);
      owner.selectRow(false);
    }
  }

}
