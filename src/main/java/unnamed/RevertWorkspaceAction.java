/*
 * Menu action that calls load with a null String on the window's current panel, with no icon and
 * no shortcut key.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class RevertWorkspaceAction extends MenuAction {

    public
    RevertWorkspaceAction(AppFrame owner) {
		super(owner, "Revert Workspace");
    }
	
    @Override
	public final void execute(){
        // The (String) cast selects the String-typed load overload; a bare null would not compile
        // if several overloads accept a reference.
        getOwner().getWindow().getCurrentPanel().load((String) null);
	}

    @Override
	public final void configure(JMenuItem item){
    }

    @Override
	public final void configure(JMenuItem item, int index){
    }
	
    @Override
	public final String getIconName(){
		return null;
	}

    @Override
	public final KeyStroke getKeyStroke(){
        return null;
    }
}
