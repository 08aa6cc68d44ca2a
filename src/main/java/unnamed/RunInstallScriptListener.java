package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Runs the registration that the installer does (the file type associations, then the OLE
 * server, as after an update), then lists the registry entries again.
 */
final class RunInstallScriptListener implements ActionListener {
	private final WindowsRegistryAction owner;
	private final ModalDialog dialog;
	private final FigureList list;

	RunInstallScriptListener(final WindowsRegistryAction owner, final ModalDialog dialog, final FigureList list) {
		this.owner = owner;
		this.dialog = dialog;
		this.list = list;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The dialog's owner is passed only when it is a JFrame; any other owner becomes null.
		FileTypeRegistry.showDialog(dialog.getOwner() instanceof JFrame ? (JFrame) dialog.getOwner() : null);
		FileTypeRegistry.registerServer();
		// The list is refilled last, so it shows the entries after both registrations have run.
		owner.populateList(list);
	}
}
