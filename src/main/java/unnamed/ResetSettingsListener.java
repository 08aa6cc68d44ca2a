/*
 * Reset button handler for the multiplet settings dialog; it calls resetDefaults on the tool and
 * leaves the dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetSettingsListener implements ActionListener {
   private MultipletSettingsAction owner;

   ResetSettingsListener(MultipletSettingsAction owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.tool.resetDefaults();
   }
}
