/*
 * Disposes of the abbreviations dialog and only then calls SuperatomExporter.export, so closing
 * the dialog always triggers the export.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AbbreviationsDialogCloseListener implements ActionListener
{
	private AbbreviationsDialog dialog;
	
	AbbreviationsDialogCloseListener(AbbreviationsDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.dialog.dispose();
		SuperatomExporter.export();
	}
}
