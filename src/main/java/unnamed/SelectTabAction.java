/*
 * Menu action that moves the toolbar's tab selection one step left or right. The direction is
 * fixed at construction and sets both the menu title and the arrow-key shortcut.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class SelectTabAction extends MenuAction {

	/** Whether to select the left-hand tab. */
	private				final		boolean left;

	public
	SelectTabAction(AppFrame owner, boolean left) {
		// For example, left true gives "Select Tab Left" and false gives "Select Tab Right".
		super(owner, "Select Tab " + ((left)?"Left":"Right"));
		this.left = left;
	}
	
	@Override
	public			final void		execute				() 				{getOwner().getWindow().getToolbar().selectAdjacentTab(left);}
	
	@Override
	public			final void		configure		(JMenuItem item){}
	
	@Override
	public			final void		configure	(JMenuItem item, 
														 int index)		{}

	@Override
	public			final String	getIconName		() 				{return null;}

	@Override
	public			final KeyStroke getKeyStroke		() 				{return KeyStroke.getKeyStroke(
											(this.left)?KeyEvent.VK_LEFT:KeyEvent.VK_RIGHT,
											shortcutMask + InputEvent.ALT_DOWN_MASK);}
}
