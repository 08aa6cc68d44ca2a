/*
 * Closes and releases the handwriting test dialog held since construction whenever the attached
 * control fires an action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {
   private HandwritingTestDialog dialog;

   CloseListener(HandwritingTestDialog handwritingDialog) {
      this.dialog = handwritingDialog;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      this.dialog.dispose();
   }
}
