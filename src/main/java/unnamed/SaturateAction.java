/*
 * Builds a SaturatedRestriction from the selected bonds. When it finds unsaturated ones, it
 * applies the restriction as one undoable edit and resets the tool and workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SaturateAction
  extends MenuAction
{
  public SaturateAction(Workspace paramEditor)
  {
    super(paramEditor, "Saturate");
  }
  
  @Override
  public final void execute()
  {
    if (workspace.getSelection().hasSelection())
    {
      SaturatedRestriction localSaturatedRestriction = new SaturatedRestriction(workspace, workspace.getSelection().getBonds());
      ChangeAction localChangeAction = localSaturatedRestriction;
      
      // An empty unsaturated list means nothing is applied or recorded, which is also what happens
      // with no selection.
      if (!localSaturatedRestriction.getUnsaturated().isEmpty())
      {


        localChangeAction.apply();
        workspace.getUndoManager().addEdit(localChangeAction, true);
        workspace.resetTool();
        workspace.reset();
      }
    }
  }
  
  @Override
  public final String getIconName() {
    return null;
  }
  
  @Override
  public final void configure(JMenuItem paramJMenuItem) {}
  
  @Override
  public final void configure(JMenuItem paramJMenuItem, int paramInt) {}
  
  @Override
  public final KeyStroke getKeyStroke()
  {
    return null;
  }
}
