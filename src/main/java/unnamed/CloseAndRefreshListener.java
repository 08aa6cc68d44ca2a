/*
 * Closes a parameters dialog and then calls updateMultiplet on the tool reached through its
 * ParametersDialogListener, so edits made there are applied once it is gone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAndRefreshListener implements ActionListener {
   private ModalDialog dialog;
   private ParametersDialogListener owner;

   CloseAndRefreshListener(ParametersDialogListener owner, ModalDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void actionPerformed(ActionEvent event) {
      this.dialog.dispose();
      this.owner.tool.updateMultiplet();
   }
}
