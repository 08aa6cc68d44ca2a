/*
 * Accept button handler for the multiplet settings dialog: closes the dialog first, then calls
 * updateMultiplet on the tool that owns the edited controls.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptSettingsListener implements ActionListener {
   private ModalDialog dialog;
   private MultipletSettingsAction owner;

   AcceptSettingsListener(MultipletSettingsAction owner, ModalDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void actionPerformed(ActionEvent event) {
      this.dialog.dispose();
      this.owner.tool.updateMultiplet();
   }
}
