package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final
class TextActionListener implements ActionListener {
	private final String command;

	TextActionListener(final String command) {
		this.command = command;
	}

	@Override
	public final
	void actionPerformed(ActionEvent e) {
		// SettingsDialog.instance must be set before the button is clicked. Each click opens the
		// settings at the page the command names.
		SettingsDialog.instance.display(command);
	}
}
