/*
 * Menu action that shows or hides one widget dialog and takes its title from that widget. The
 * widget registers this action as its visibility handler, which links the two.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class WidgetAction extends MenuAction {
	
	private final	WidgetDialog widget;
	
    public
	WidgetAction(AppFrame owner, WidgetDialog widget) {
		super(owner, widget.getTitle(), true);
		this.widget	= widget;
		this.widget.setVisibilityHandler(this);
    }

	@Override
	public			final void		execute				() {
		if(widget.isShowing()) {widget.hideWidget();}
		else {
			widget.showWidget();
			// Only showing the widget marks the workspace tool state as moved, when a workspace
			// exists, and updates the sidebar; hiding does neither.
			if(workspace != null) {workspace.getDocument().getToolState().moved = true;}
			getOwner().getSidebar().update();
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
