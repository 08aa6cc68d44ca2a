/*
 * Closes and releases the given modal dialog when its button fires, without touching any tool
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeListener implements ActionListener {
   private ModalDialog dialog;

   DisposeListener(ModalDialog dialog) {
      this.dialog = dialog;
   }

   public final void actionPerformed(ActionEvent event) {
      this.dialog.dispose();
   }
}
