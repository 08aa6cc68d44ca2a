/*
 * Menu action that toggles the owner's frame between fully maximized and normal size, with no icon
 * or shortcut key.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class ZoomAction extends MenuAction {

    public
    ZoomAction(AppFrame owner) {
		super(owner, "Zoom");
    }

    @Override
	public final void execute() {
        // Any state other than MAXIMIZED_BOTH, such as maximized only horizontally, leads to full
        // maximizing; only a fully maximized frame goes back to NORMAL.
        if(getOwner().getWindow().getFrame().getExtendedState() != Frame.MAXIMIZED_BOTH) {
            getOwner().getWindow().getFrame().setExtendedState(Frame.MAXIMIZED_BOTH);
        }
        else {
            getOwner().getWindow().getFrame().setExtendedState(Frame.NORMAL);
        }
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
