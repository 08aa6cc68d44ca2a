/*
 * Deletes the "*ICL_CIP_STEREOCHEMISTRY" attribute as undoable edits. With a selection it acts on
 * every selected atom and bond; with no selection it acts on the tool state's target when that is
 * a DocumentModel. The tool and the workspace are reset afterwards on every path.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RemoveAssignmentsAction
  extends MenuAction
{
  public RemoveAssignmentsAction(Workspace paramEditor)
  {
    super(paramEditor, "Remove Assignments");
  }
  
  @Override
  public final void execute()
  {
    LabelAttribute localLabelAttribute;
    RemoveAttributeAction localRemoveAttributeAction;
    if (workspace.getSelection().hasSelection())
    {
      // Gathers one removal per atom or bond that carries the attribute; objects without it are
      // skipped.
      ArrayList localArrayList = new ArrayList<>();
      
      for (DrawableAtom localAtom3 : (ArrayList<DrawableAtom>) workspace.getSelection().getAtoms()) {
        if ((localLabelAttribute = localAtom3.getAttribute("*ICL_CIP_STEREOCHEMISTRY")) != null) {
          localArrayList.add(new RemoveAttributeAction(workspace, localLabelAttribute));
        }
      }
      
      for (DrawableBond localDrawableBond : (ArrayList<DrawableBond>) workspace.getSelection().getBonds()) {
        if ((localLabelAttribute = localDrawableBond.getAttribute("*ICL_CIP_STEREOCHEMISTRY")) != null) {
          localArrayList.add(new RemoveAttributeAction(workspace, localLabelAttribute));
        }
      }
      
      // Nothing is recorded when no selected object had the attribute. Example: two atoms and one
      // bond carrying it give three removals, described as "... from 3 stereochemical features".
      if (!localArrayList.isEmpty())
      {
        CompoundAction localCompoundAction = new CompoundAction(workspace, "Removed stereochemical assignments from " + localArrayList.size() + " stereochemical features", localArrayList);
        

        // Applied first, then handed to the undo manager as a single edit.
        localCompoundAction.apply();
        workspace.getUndoManager().addEdit(localCompoundAction, true);
      }
    } else if ((workspace.getDocument().getToolState().target instanceof DocumentModel) && ((localLabelAttribute = workspace.getDocument().getToolState().target.getAttribute("*ICL_CIP_STEREOCHEMISTRY")) != null))
    {

      (localRemoveAttributeAction = new RemoveAttributeAction(workspace, localLabelAttribute)).apply();
      workspace.getUndoManager().addEdit(localRemoveAttributeAction, true);
    }
    
    // Runs whether or not anything was removed.
    workspace.resetTool();
    workspace.reset();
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
