/*
 * Menu entry that builds a WebComponentGenerator for the workspace and shows it. It has no
 * selection check, icon or shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GenerateWebComponentAction extends MenuAction {

    public GenerateWebComponentAction(Workspace workspace) {
        super(workspace, "Generate Web Component...");
    }

    @Override
    public final void execute() {
        // A fresh generator is built on each invocation.
        new WebComponentGenerator(workspace).show();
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
