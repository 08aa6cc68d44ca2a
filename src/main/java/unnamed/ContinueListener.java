/*
 * Handles the Continue button: it applies both option groups on a newly started thread and
 * disposes the dialog at once, without waiting for that thread to finish.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContinueListener implements ActionListener {
	final StyleGroup formatGroup, thirdPartyGroup;
	private ModalDialog dialog;
	
	ContinueListener(final StyleGroup primaryGroup, final StyleGroup thirdPartyGroup, final ModalDialog dialog){
		formatGroup = primaryGroup;
		this.thirdPartyGroup = thirdPartyGroup;
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		new Thread(new ApplyAssociationsTask(this)).start();
        dialog.dispose();
    }
}
