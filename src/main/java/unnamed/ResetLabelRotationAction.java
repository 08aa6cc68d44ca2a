/*
 * Sets atom label angles back to 0.0 as undoable edits. With a selection, every selected atom is
 * reset through one compound action. With no selection, only the atom that is the tool state's
 * target is reset. Any other target leaves the method doing nothing.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ResetLabelRotationAction
  extends MenuAction
{
  public ResetLabelRotationAction(Workspace paramEditor)
  {
    super(paramEditor, "Reset Label Rotation");
  }
  
  @Override
  public final void execute()
  {
    RotateTextAction localRotateTextAction;
    if (workspace.getSelection().hasSelection())
    {
      // One RotateTextAction per selected atom goes into the compound's action list before it is
      // applied, so the whole reset is recorded as a single edit.
      CompoundAction localCompoundAction = new CompoundAction(workspace, "Reset atom label angles");
      
      for (DrawableAtom localAtom3 : (ArrayList<DrawableAtom>) workspace.getSelection().getAtoms()) {
        localCompoundAction.getActions().add(new RotateTextAction(workspace, localAtom3, 0.0D));
      }
      localCompoundAction.apply();
      workspace.getUndoManager().addEdit(localCompoundAction, true);
      workspace.resetTool();
      workspace.reset();

    }
    else if ((workspace.getDocument().getToolState().target != null) && (workspace.getDocument().getToolState().target instanceof DrawableAtom))
    {
      // The same reset for the one targeted atom, recorded as its own edit.
      localRotateTextAction = new RotateTextAction(workspace, (DrawableAtom)workspace.getDocument().getToolState().target, 0.0D);
      localRotateTextAction.apply();
      workspace.getUndoManager().addEdit(localRotateTextAction, true);
      workspace.resetTool();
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
