package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener which enables the projection option only under IUPAC
 * interpretation.
 */
final class ProjectionToggleListener implements ActionListener {

   private StereochemistryPanel panel;

   ProjectionToggleListener(final StereochemistryPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      // Mirrors StereochemistryPanel.refresh so the checkbox follows the interpretation
      // immediately.
      panel.projectionCheckBox.setEnabled(Preferences.stereochemistryInterpretationAlgorithm.value == 0);
   }
}
