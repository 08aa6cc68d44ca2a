/*
 * Asks a yes/no question over the viewer frame. Only when the result code is YES does it rewrite
 * the character training images and then rebuild the character index; any other result code leaves
 * both untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener which asks for confirmation and then updates the OCSR
 * character training set.
 */
final class TrainingResetListener implements ActionListener {

   private Workspace workspace;

   TrainingResetListener(final Workspace workspace) {
      this.workspace = workspace;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      final MessageDialog dm = new MessageDialog(MessageType.QUESTION_YES_NO,
            new DialogMessage("Update Character Training Set",
                  "This function will override any changes you have made to the training set, but will not discard any newly added images. Continue? (For a complete reset, delete the entire <em>characterTraining</em> folder in the <em>ChemDoodleSettings</em> folder)"),
            workspace.getViewerContext().getFrame(), null);
      dm.configure();
      if (dm.getResultCode() == DialogOption.YES) {
         CharacterShapeMatcher.writeTrainingImages();
         CharacterShapeMatcher.buildCharacterIndex();
      }
   }
}
