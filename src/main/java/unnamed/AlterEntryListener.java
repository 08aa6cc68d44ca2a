package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for a new value and writes it into the registry entries selected in the Windows registry
 * dialog, then lists the entries again.
 */
final class AlterEntryListener implements ActionListener {
	private final WindowsRegistryAction owner;
	private final FigureList list;
	private final ModalDialog dialog;

	AlterEntryListener(final WindowsRegistryAction owner, final FigureList list, final ModalDialog dialog) {
		this.owner = owner;
		this.list = list;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// An empty selection returns before the prompt opens, so no dialog is shown.
		if (list.getSelectedValuesList().isEmpty()) {
			return;
		}
		MessageDialog md = new MessageDialog(MessageType.QUESTION_STRING_INPUT, new DialogMessage("Alter Entries",
				"Input the new value of the selected registry entries:"), dialog, null);
		md.configure();
		String answer = md.getAnswer();
		// A null answer means the prompt was cancelled.
		if (answer == null) {
			return;
		}
		// The selection is read again after the modal prompt closes, and each selected row gets
		// the same answer.
		for (Object row : list.getSelectedValuesList()) {
			FileTypeRegistry.getInstance().applyAssociation((ReportRow) row, answer);
		}
		// The list is filled again so it shows the values just written.
		owner.populateList(list);
	}
}
