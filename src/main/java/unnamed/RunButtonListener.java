/*
 * Opens the generator's browser preview when clicked. It first stops with a warning if the
 * selected component type needs data and none has been chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunButtonListener implements ActionListener
{
	private ModalDialog parent;

	private WebComponentGenerator canvasPanel;

	RunButtonListener(WebComponentGenerator generator, ModalDialog dialog)
	{
		this.canvasPanel = generator;
		this.parent = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		ComponentType selectedItem;

		// SKETCHER is exempt, so it previews even with a data class and no data; every other type
		// with a data class needs data first.
		if ((selectedItem = (ComponentType) this.canvasPanel.typeComboBox.getSelectedItem()).getDataClass() != null && this.canvasPanel.data == null && selectedItem != ComponentType.SKETCHER)
		{
			new MessageDialog(MessageType.WARNING, new DialogMessage("Missing Data", "Please use the Select button above to choose the data to be displayed in this component."), this.parent, null).configure();
			return;
		}

		this.canvasPanel.previewInBrowser();
	}
}
