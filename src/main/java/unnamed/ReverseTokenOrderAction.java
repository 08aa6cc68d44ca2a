/*
 * Reverses the label order of the atom that is the tool state's target and records the change for
 * undo.
 */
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
  public final void execute()
  {
    // Precondition: the tool state target must be a DrawableAtom, or the cast throws.
    DrawableAtom localAtom3 = (DrawableAtom)workspace.getDocument().getToolState().target;
    ReverseLabelOrderAction localReverseLabelOrderAction = new ReverseLabelOrderAction(workspace, localAtom3);
    
    ChangeAction localChangeAction = localReverseLabelOrderAction;
    // The action is applied and recorded only when isReordered reports a change. Otherwise no undo
    // entry is added and the workspace is not reset.
    if (localReverseLabelOrderAction.isReordered())
    {
      localChangeAction.apply();
      workspace.getUndoManager().addEdit(localChangeAction, true);
      workspace.reset();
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
