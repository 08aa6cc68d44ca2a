package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the registry entries selected in the Windows registry dialog, with their subkeys, and
 * lists the entries again.
 */
final class RemoveEntryListener implements ActionListener {
	private final WindowsRegistryAction owner;
	private final FigureList list;
	private final ModalDialog dialog;

	RemoveEntryListener(final WindowsRegistryAction owner, final FigureList list, final ModalDialog dialog) {
		this.owner = owner;
		this.list = list;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// With nothing selected the user is not asked anything.
		if (list.getSelectedValuesList().isEmpty()) {
			return;
		}
		MessageDialog md = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Remove Entries",
				"Remove the selected registry entries and everything below them?"), dialog, null);
		md.configure();
		// Any answer other than YES, including closing the dialog, leaves the registry unchanged.
		if (md.getResultCode() != DialogOption.YES) {
			return;
		}
		for (Object row : list.getSelectedValuesList()) {
			FileTypeRegistry.getInstance().removeAssociation((ReportRow) row);
		}
		// The list is rebuilt after all removals so the removed rows disappear from it.
		owner.populateList(list);
	}
}
