/*
 * Reacts to a change of the units combo box by relabelling the tool's unit labels and resetting
 * the controls that depend on the unit. Label 0 becomes the coupling-constant caption with the
 * normalized unit, and label 2 the normalized line-width unit. Label 1, the peak-center unit,
 * reads ppm when lowercase delta is chosen and otherwise shows the unit as selected, without
 * normalizing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

final class CouplingUnitsListener implements ActionListener {
   private MultipletTool tool;

   CouplingUnitsListener(MultipletTool tool) {
      this.tool = tool;
   }

   public final void actionPerformed(ActionEvent event) {
      ((JLabel)this.tool.labels.get(0)).setText("Coupling Constant (" + MultipletDiagram.normalizeUnit((String)this.tool.unitCombo.getSelectedItem()) + ")");
      ((JLabel)this.tool.labels.get(1)).setText(((String)this.tool.unitCombo.getSelectedItem()).equals(Character.toString(GreekLetter.DELTA.getLowerChar())) ? "ppm" : (String)this.tool.unitCombo.getSelectedItem());
      ((JLabel)this.tool.labels.get(2)).setText(MultipletDiagram.normalizeUnit((String)this.tool.unitCombo.getSelectedItem()));
      // The pulse frequency field is editable only for units other than G and Hz.
      this.tool.pulseField.setEnabled(!"G".equals((String)this.tool.unitCombo.getSelectedItem()) && !"Hz".equals((String)this.tool.unitCombo.getSelectedItem()));
      // G picks firstRadio and Hz picks zerothRadio, both with rightRadio; any other unit picks
      // zerothRadio with leftRadio.
      if ("G".equals((String)this.tool.unitCombo.getSelectedItem())) {
         this.tool.firstRadio.setSelected(true);
         this.tool.rightRadio.setSelected(true);
      } else if ("Hz".equals((String)this.tool.unitCombo.getSelectedItem())) {
         this.tool.zerothRadio.setSelected(true);
         this.tool.rightRadio.setSelected(true);
      } else {
         this.tool.zerothRadio.setSelected(true);
         this.tool.leftRadio.setSelected(true);
      }

   }
}
