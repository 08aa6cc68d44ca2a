/*
 * Keeps selectedLabels in click order for one check box: each click removes its type and re-adds
 * it at the end if the box is now checked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JCheckBox;

final class LabelCheckBoxListener implements ActionListener
{
   private AttachUpdatingLabelAction owner;
   private Map.Entry entry;
   private JCheckBox checkBox;

   LabelCheckBoxListener(AttachUpdatingLabelAction owner, Map.Entry entry, JCheckBox checkBox)
   {
      this.owner = owner;
      this.entry = entry;
      this.checkBox = checkBox;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // getValue() returns Object, so remove(Object) removes by equality rather than by index. For
      // [0, 3], unchecking 0 gives [3], and rechecking it gives [3, 0].
      this.owner.selectedLabels.remove(this.entry.getValue());

      if (this.checkBox.isSelected())
      {
         this.owner.selectedLabels.add(this.entry.getValue());
      }
   }
}
