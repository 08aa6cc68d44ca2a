package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A utility action listener which refreshes the IUPAC names of labels.
 */
final class IupacResetListener implements ActionListener {

   private IupacNamingPanel panel;

   IupacResetListener(final IupacNamingPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      // Fired before the choice's other listeners, so labels regenerate under the new display
      // setting.
      panel.refreshNames();
   }
}
