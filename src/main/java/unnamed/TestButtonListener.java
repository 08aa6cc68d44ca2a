/*
 * Handles the Test action: runs the dialog's configure step, which saves the strokes and rebuilds
 * the index, then opens a HandwritingTestDialog owned by the training dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TestButtonListener implements ActionListener {
   private ProgramImpl owner;
   private TrainingDialog dialog;

   TestButtonListener(TrainingDialog trainingDialog, ProgramImpl program) {
      this.dialog = trainingDialog;
      this.owner = program;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      this.dialog.configure();
      HandwritingTestDialog testDialog;
      (testDialog = new HandwritingTestDialog(this.dialog, this.owner)).setVisible(true);
   }
}
