package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ReverseTokenOrderAction
  extends MenuAction
{
  public ReverseTokenOrderAction(Workspace paramEditor)
  {
    super(paramEditor, "Reverse Token Order");
  }
  
  @Override
  public final void performAction()
  {
    // Precondition: the tool state target must be an Atom3, or the cast throws.
    Atom3 localAtom3 = (Atom3)workspace.getDocument().getToolState().target;
    ReverseLabelOrderAction localReverseLabelOrderAction = new ReverseLabelOrderAction(workspace, localAtom3);
    
    ChangeAction localChangeAction = localReverseLabelOrderAction;
    // A reversal that would change nothing is neither applied nor recorded, so no empty undo step
    // appears.
    if (localReverseLabelOrderAction.isReordered())
    {
      localChangeAction.apply();
      workspace.getUndoManager().addEdit(localChangeAction, true);
      workspace.reset();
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
