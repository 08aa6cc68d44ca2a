/*
 * On any action event, marks every molecule in the document dirty and strips the
 * cip_resolver_configuration property from each of its atoms. It then resets the tool and the
 * workspace so the cleared state is shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * A utility action listener which causes CIP chirality evaluations to be
 * reperformed.
 */
final class StereoResetListener implements ActionListener {

   private Workspace workspace;

   StereoResetListener(final Workspace workspace) {
      this.workspace = workspace;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      for (final DrawableMolecule mol : workspace.getDocument().getMolecules()) {
         mol.setDirty(true);
         for (final Atom a : mol.getAtoms()) {
            a.getProperties().remove("cip_resolver_configuration");
         }
      }
      workspace.resetTool();
      workspace.reset();
   }
}
