/*
 * Submenu listing one LineNotationAction per format, in the order SMILES, SLN, InChI and ROSDAL.
 * Each item is labelled with its format's descriptor name, and the submenu's own execute does
 * nothing.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LineNotationMenu extends MenuAction
{
   public LineNotationMenu(Workspace workspace)
   {
      super(workspace, "Generate Line Notation");
      // The order of these calls sets the menu order.
      this.addItem(new LineNotationAction(workspace, FileFormat.SMILES));
      this.addItem(new LineNotationAction(workspace, FileFormat.SLN));
      this.addItem(new LineNotationAction(workspace, FileFormat.INCHI));
      this.addItem(new LineNotationAction(workspace, FileFormat.ROSDAL));
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
   }
}
