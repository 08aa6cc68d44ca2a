/*
 * A menu action that flips one boolean setting and resets the workspace. It has no icon, leaves
 * menu items unconfigured, and reports an optional keystroke, which is null from the
 * three-argument constructor.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class MenuActionWithKey extends MenuAction {
  private final BooleanSetting mode;
  private final KeyStroke accelerator;
  
  public MenuActionWithKey(Workspace wkspce, String string, BooleanSetting modExt) {
    this(wkspce, string, modExt, null);
  }
  
  public MenuActionWithKey(Workspace wkspce, String string, BooleanSetting modExt, KeyStroke ks) {
    super(wkspce, string, true);
    this.mode = modExt;
    accelerator = ks;
  }
  
  @Override
  public final void execute() {
    mode.toggle();
    // Compares by identity, so only the crosshairs setting object itself triggers a cursor restore
    // after the toggle.
    if (mode == ViewWorkspaceLayout.crosshairs) {
      workspace.getCursorManager().restoreCursor();
    }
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
    return accelerator;
  }
}
