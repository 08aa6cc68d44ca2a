package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;

/**
 * Rebuilds the text description at the detail level picked in the combo box.
 */
final class SophisticationListener implements ActionListener
{
   private TextDescriptionAction owner;
   private JEditorPane area;
   private JComboBox combo;

   SophisticationListener(TextDescriptionAction owner, JEditorPane area, JComboBox combo)
   {
      this.owner = owner;
      this.area = area;
      this.combo = combo;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // The selected item is cast to DetailLevel, so the combo must hold only DetailLevel values.
      // Each choice replaces the whole text.
      this.area.setText(this.owner.describe((DetailLevel) this.combo.getSelectedItem()));
   }
}
