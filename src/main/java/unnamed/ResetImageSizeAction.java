/*
 * Restores the size of the image that is the tool state's current target as an undoable
 * ResetSizeAction, then resets the workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ResetImageSizeAction
  extends MenuAction
{
  public ResetImageSizeAction(Workspace paramEditor)
  {
    super(paramEditor, "Reset Image Size");
  }
  
  @Override
  public final void execute()
  {
    DrawingToolState localToolState2 = workspace.getDocument().getToolState();
    // Precondition: the target must be an ImageShape, or the cast throws ClassCastException. A
    // null target passes the cast.
    ImageShape localImageShape = (ImageShape)localToolState2.target;
    ResetSizeAction localResetSizeAction = new ResetSizeAction(workspace, localImageShape);
    localResetSizeAction.apply();
    workspace.getUndoManager().addEdit(localResetSizeAction, true);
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
