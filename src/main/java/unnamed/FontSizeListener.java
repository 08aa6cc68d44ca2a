/*
 * Applies the font size chosen on the appearance page once its popup hides. It stores the size in
 * Preferences.systemFontSize, resizes the UIManager "defaultFont" and refreshes every UI
 * component.
 */
package unnamed;

import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class FontSizeListener implements PopupMenuListener{
	
	private AppearancePage owner;
	
	FontSizeListener(final AppearancePage owner){
		this.owner = owner;
	}
	
	@Override
	public final void popupMenuWillBecomeVisible(final PopupMenuEvent e) {}
	
	/**
	 * This fires on any popup close, including a dismissed list, and it is skipped while
	 * BasePanel.updating is set.
	 */
	@Override
	public final void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
		if(BasePanel.updating){
			return;
	    }
		// The selected item must be an Integer, because the cast fails on any other type.
		Preferences.systemFontSize.value = (Integer) this.owner.fontSizeBox.getSelectedItem();
		final Font defaultFont = UIManager.getFont("defaultFont");
		// deriveFont(float) changes only the size and keeps the family and style. For example, a
		// selection of 14 becomes 14.0f.
		UIManager.put("defaultFont", defaultFont.deriveFont((float)Preferences.systemFontSize.value));
		LookAndFeelManager.updateAllUi();
	}
	
	@Override
	public final void popupMenuCanceled(final PopupMenuEvent e) {}

}
