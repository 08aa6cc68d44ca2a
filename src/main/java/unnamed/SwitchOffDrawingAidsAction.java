/*
 * A menu action that clears every drawing aid through the view menu's drawing-aids submenu and
 * then resets the workspace. It has no icon or keystroke and leaves menu items unconfigured.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SwitchOffDrawingAidsAction extends MenuAction {
  public SwitchOffDrawingAidsAction(Workspace wkspce) {
    super(wkspce, "Switch Off All Drawing Aids");
  }
  
  @Override
  public final void execute() {
    workspace.getViewerContext().getActions().getViewMenu().getDrawingAidsMenu().clearAll();
    workspace.reset();
  }
  
  @Override
  public final void configure(JMenuItem item) {
  }
  
  @Override
  public final void configure(JMenuItem item, int index) {
  }
  
  @Override
  public final String getIconName() {
    return null;
  }
  
  @Override
  public final KeyStroke getKeyStroke() {
    return null;
  }
}
