/*
 * Turns a percentage chosen on the appearance page into a scale factor stored in
 * Preferences.scaleDefault once the popup hides. It is skipped while BasePanel.updating is set.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class ScaleListener implements PopupMenuListener{
	
	private AppearancePage owner;
	
	ScaleListener(final AppearancePage owner){
		this.owner = owner;
	}
	
	@Override
	public final void popupMenuWillBecomeVisible(final PopupMenuEvent e) {}
	
	@Override
	public final void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
		if(BasePanel.updating){
			return;
	    }
		// Strips every "%" and divides by 100.0. For example, "150%" becomes 150 and then 1.5. Any
		// other non-digit text makes parseInt throw.
		Preferences.scaleDefault.value = Integer.parseInt(((String)this.owner.scaleBox.getSelectedItem()).replaceAll("%", ""))/100.0;
	}
	
	@Override
	public final void popupMenuCanceled(final PopupMenuEvent e) {}

}
