/*
 * Removes the selected bonds as one undoable edit and leaves the selected atoms selected. It is
 * bound to shortcutMask plus Shift and B.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RemoveBondsAction
  extends MenuAction
{
  public RemoveBondsAction(Workspace paramEditor)
  {
    super(paramEditor, "Remove Selected Bonds");
  }
  
  @Override
  public final void execute()
  {
    if (workspace.getSelection().hasSelection())
    {
      // The atom list is copied before the edit, so it can be reselected once the tool is reset.
      ArrayList localArrayList = new ArrayList<>(workspace.getSelection().getAtoms());
      
      AddItemsAction localAddItemsAction = new AddItemsAction(workspace, workspace.getSelection().getBonds());
      
      // The removal is the inverse of an add-items action over the selected bonds. Its description
      // comes from ChangeAction.summarize with only the bond list supplied.
      InvertedChangeAction localUndoableAction2 = new InvertedChangeAction(localAddItemsAction, "Removed " + ChangeAction.summarize(null, workspace.getSelection().getBonds(), null, null, null));
      
      localUndoableAction2.apply();
      workspace.getUndoManager().addEdit(localUndoableAction2, true);
      
      workspace.resetTool();
      // keep the atoms selected after their bonds are gone
      workspace.getSelection().setSelection(localArrayList, null);
      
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
    return KeyStroke.getKeyStroke(KeyEvent.VK_B, shortcutMask + InputEvent.SHIFT_DOWN_MASK);
  }
}
