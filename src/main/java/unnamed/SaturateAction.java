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
  public final void performAction()
  {
    if (workspace.getSelection().hasSelection())
    {
      // Only the selected bonds are passed; selected atoms play no part.
      SaturatedRestriction localSaturatedRestriction = new SaturatedRestriction(workspace, workspace.getSelection().getBonds());
      ChangeAction localChangeAction = localSaturatedRestriction;
      
      // Nothing is applied or recorded when no selected bond is unsaturated.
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
  public final String getDescription() {
    return null;
  }
  
  @Override
  public final void decorateMenuItem(JMenuItem paramJMenuItem) {}
  
  @Override
  public final void decorateMenuItemAt(JMenuItem paramJMenuItem, int paramInt) {}
  
  @Override
  public final KeyStroke getAccelerator()
  {
    return null;
  }
}
