/*
 * Menu action that iconifies the owner's window frame, bound to the M key with the shortcut mask.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class MinimizeAction extends MenuAction {

    public
    MinimizeAction(AppFrame owner) {
        super(owner, "Minimize");
    }
	
    @Override
	public final void execute() {
        // This changes only the frame's iconified state, through setState, and leaves its extended
        // maximize state alone.
        getOwner().getWindow().getFrame().setState(Frame.ICONIFIED);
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
        // shortcutMask is inherited, and no extra modifier is added to M.
        return KeyStroke.getKeyStroke(KeyEvent.VK_M, shortcutMask);
    }
}
