/*
 * Menu action that calls save with a null argument on the window's current panel, with no icon and
 * no shortcut key.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class SaveWorkspaceAction extends MenuAction {

    public
    SaveWorkspaceAction(AppFrame owner) {
		super(owner, "Save Workspace");
    }
	
    @Override
	public final void execute() {
        // The panel's save method decides what a null argument means.
        getOwner().getWindow().getCurrentPanel().save(null);
	}

    @Override
	public final void configure(JMenuItem item) {
    }

    @Override
	public final void configure(JMenuItem item, int index){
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
