/*
 * Handles the Accept action: runs the dialog's configure step, which saves the drawn strokes and
 * rebuilds the index, then refreshes the program's views.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptButtonListener implements ActionListener {
   private ProgramImpl owner;
   private TrainingDialog dialog;

   AcceptButtonListener(TrainingDialog trainingDialog, ProgramImpl program) {
      this.dialog = trainingDialog;
      this.owner = program;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      this.dialog.configure();
      this.owner.getViews().refresh();
   }
}
