/*
 * Parent menu action whose execute does nothing. Its constructor adds one WidgetAction child for
 * each widget the owner's sidebar returns, in that order.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class WidgetsMenuAction extends MenuAction {
	
    public
	WidgetsMenuAction(AppFrame owner) {
		super(owner, "Widgets");
		// The sidebar is read only here, so widgets added to it later get no child action.
		for(WidgetDialog widget : owner.getSidebar().getWidgets()) {
			addChild(new WidgetAction(owner, widget));
		}
    }

	@Override
	public			final void		execute				() 			{}
	
	@Override
	public			final void		configure		(JMenuItem i){}
	
	@Override
	public			final void		configure	(JMenuItem i, 
														 int index)	{}

	@Override
	public			final String	getIconName		() 			{return null;}

	@Override
	public			final KeyStroke getKeyStroke		() 			{return null;}
}
