/*
 * Rebuilds the shortcuts editor's grid by calling its configure method each time the attached
 * component fires an action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
  private ShortcutsEditor editor;

  RefreshListener(ShortcutsEditor editor) {
    this.editor = editor;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    this.editor.configure();
  }
}
