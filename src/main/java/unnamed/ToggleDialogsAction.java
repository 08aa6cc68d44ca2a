/*
 * Menu action that flips the dialogs tracked by WindowFocusManager: if any are minimized it
 * restores them for the owner, otherwise it hides them.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class ToggleDialogsAction extends MenuAction {
    
	public
	ToggleDialogsAction(AppFrame owner) {
		super(owner, "Show/Hide Dialogs");
    }
	
	@Override
	public			final void		execute				() 		{
		if(WindowFocusManager.hasMinimizedWindows()) {
			WindowFocusManager.restoreMinimizedWindows(getOwner());
		}
		else {
			WindowFocusManager.hideMinimizedWindows();
		}
	}
	
	@Override
	public			final void		configure		(JMenuItem item){}
	
	@Override
	public			final void		configure	(JMenuItem item, 
														 int index){}

	@Override
	public			final String	getIconName		() 		{return null;}

	@Override
	public			final KeyStroke getKeyStroke		() 		{return KeyStroke.getKeyStroke(KeyEvent.VK_W, 
											shortcutMask + InputEvent.ALT_DOWN_MASK);}
}
