/*
 * Applies the font family chosen on the appearance page once its popup hides. It stores the family
 * in Preferences.systemFont and swaps the UIManager "defaultFont" for one in that family, keeping
 * the current style and size. It then refreshes every UI component.
 */
package unnamed;

import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class FontFamilyListener implements PopupMenuListener{
	
	private AppearancePage owner;
	
	FontFamilyListener(final AppearancePage owner){
		this.owner = owner;
	}
	
	@Override
	public final void popupMenuWillBecomeVisible(final PopupMenuEvent e) {}
	
	/**
	 * Swing fires this when the popup closes, so the current selection is applied whether the user
	 * picked an item or dismissed the list.
	 */
	@Override
	public final void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
		// While BasePanel.updating is set, the method returns at once and changes neither the
		// preference nor the UI.
		if(BasePanel.updating){
			return;
	    }
		// The preference is written first because the new Font below reads its family back from
		// Preferences.systemFont.value.
		Preferences.systemFont.value = this.owner.fontFamilyBox.getSelectedFamily();
		// Reads the current default font so that its style and size carry over. For example, a
		// plain 13-point font stays plain and 13-point in the new family.
		final Font defaultFont = UIManager.getFont("defaultFont");
		UIManager.put("defaultFont", new Font(Preferences.systemFont.value, defaultFont.getStyle(), defaultFont.getSize()));
		LookAndFeelManager.updateAllUi();
	}
	
	@Override
	public final void popupMenuCanceled(final PopupMenuEvent e) {}

}
