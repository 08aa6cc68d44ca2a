/*
 * Resets the positions of the drawables of selected atoms and the children of selected bonds
 * through one PositionResetAction, which is applied and then added to the undo manager.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ResetAttributesAction
  extends MenuAction
{
  public ResetAttributesAction(Workspace paramEditor)
  {
    super(paramEditor, "Reset Attributes");
  }
  
  @Override
  public final void execute()
  {
    if (workspace.getSelection().hasSelection())
    {
      // Atoms contribute their getDrawables items and bonds their getChildren items, all in one
      // flat list.
      ArrayList localArrayList = new ArrayList<>();
      for (DrawableAtom localAtom3 : (ArrayList<DrawableAtom>) workspace.getSelection().getAtoms()) {
        localArrayList.addAll(localAtom3.getDrawables());
      }
      
      for (DrawableBond localDrawableBond : (ArrayList<DrawableBond>) workspace.getSelection().getBonds()) {
        localArrayList.addAll(localDrawableBond.getChildren());
      }
      
      // An empty list records no edit and also skips the tool and workspace resets.
      if (!localArrayList.isEmpty())
      {
        PositionResetAction localPositionResetAction = new PositionResetAction(workspace, localArrayList);
        
        localPositionResetAction.apply();
        workspace.getUndoManager().addEdit(localPositionResetAction, true);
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
