package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A utility action listener to refresh IUPAC names after a naming option
 * changes.
 */
final class IupacRefreshListener implements ActionListener {

   private IupacNamingPanel panel;

   IupacRefreshListener(final IupacNamingPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      // Shared by every naming option row, so any change re-derives all label names.
      panel.refreshNames();
   }
}
