/*
 * Keeps the clipboard page's chemical text-type selector enabled only while its "Include" option
 * is checked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IncludeToggleListener implements ActionListener{
	
	private ClipboardPage page;
	
	IncludeToggleListener(final ClipboardPage page){
		this.page = page;
	}
	
	/**
	 * The option's checked state is read when the action fires, after the click has changed it.
	 */
	@Override
	public final void actionPerformed(final ActionEvent e){
		ButtonBarFactory.setRowEnabled(this.page.chemicalTypeCombo, this.page.includeCheck.isChecked());
	}
	
}
