/*
 * Menu entry whose whole action is constructing a RecoverOfficeFileDialog for the workspace. It
 * has no selection check, icon or shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RecoverFromOfficeAction extends MenuAction {
    
    public RecoverFromOfficeAction(Workspace workspace) {
        super(workspace, "Recover from MS Office File...");
    }

    @Override
    public final void execute() {
        // A new dialog is built on each invocation.
        new RecoverOfficeFileDialog(workspace);
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {
        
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
