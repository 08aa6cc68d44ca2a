/*
 * Forwards an action event to the stored canvas by calling its onStrokeFinished handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {
   private StrokeCanvas panel;

   ResetListener(ElementInfoView view) {
      this.panel = view;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      this.panel.onStrokeFinished();
   }
}
