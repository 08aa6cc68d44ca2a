/*
 * Sends the multiplet diagram held as the tool state's secondary object to the status bar's info
 * panel. It passes the result of copyShape() rather than the diagram itself.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LoadMultipletAction extends MenuAction
{
   public LoadMultipletAction(Workspace workspace)
   {
      super(workspace, "Load into Multiplet Widget");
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
      DrawingToolState state = this.workspace.getDocument().getToolState();
      // Requires the secondary object to be a non-null MultipletDiagram.
      MultipletDiagram multiplet = (MultipletDiagram) state.secondary;
      this.workspace.getStatusBar().getInfoPanel().showMultiplet(multiplet.copyShape());
   }
}
