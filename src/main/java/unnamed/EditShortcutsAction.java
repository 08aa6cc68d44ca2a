/*
 * Menu action that opens a shortcuts editor dialog for the owning frame, bringing the existing
 * dialog forward while it is still showing instead of opening a second one.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class EditShortcutsAction extends MenuAction {
	
	private ShortcutsEditor shortcutDialog;
	
    public
	EditShortcutsAction(AppFrame owner) {
		super(owner, "Edit Shortcuts...");
    }

	@Override
	public			final void		execute				() {
		// Both the null and isShowing checks are needed, so a dialog that was closed is replaced
		// by a new one on the next run.
		if(shortcutDialog != null && shortcutDialog.isShowing()) {
			shortcutDialog.requestFocus();
			return;
		}
		shortcutDialog = new ShortcutsEditor(getOwner());
		shortcutDialog.setVisible(true);
	}

    @Override
	public final void configure(JMenuItem item){}

    @Override
	public final void configure(JMenuItem item, int index){}
	
    @Override
	public final String getIconName(){
		return null;
	}

    @Override
	public final KeyStroke getKeyStroke(){
        return null;
    }
}
