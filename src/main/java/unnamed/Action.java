package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Form that edits the style of the selected objects in a dialog. The controls change the objects
 * at once; OK keeps the changes as one undoable step and Cancel puts the old values back.
 */
public abstract class Action extends FormPanel {

	private final AppFrame frame;
	private final String title;
	private boolean built;

	public Action(AppFrame frame, String title) {
		this.frame = frame;
		this.title = title;
		this.setBorder(new EmptyBorder(10, 10, 10, 10));
	}

	/** Records the changes made in the dialog, when it closes with OK. */
	protected abstract void updateSelection();

	/** Puts back the values the objects had before the dialog, when it is cancelled. */
	protected abstract void applyChanges();

	/** Adds the rows of controls; called once, before the dialog first shows. */
	protected abstract void captureState();

	/**
	 * Shows the form in a modal dialog and returns when the dialog is closed.
	 */
	public final void showStyleDialog() {
		// The rows are added only for the first dialog; later dialogs reuse the same panel with
		// its rows.
		if (!this.built) {
			this.captureState();
			this.built = true;
		}
		// With no active window the owner is null, and the dialog is centred on the screen.
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		final JDialog dialog = new JDialog(owner, this.title, Dialog.ModalityType.APPLICATION_MODAL);
		// Closing the window must not just hide it: the listener below sends it through cancel,
		// which puts the old values back.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> {
			// The dialog is gone before the changes are recorded; the modal setVisible call below
			// returns once it is disposed.
			dialog.dispose();
			this.updateSelection();
		});
		cancel.addActionListener(e -> this.cancel(dialog));
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				cancel(dialog);
			}
		});
		// Enter presses OK.
		dialog.getRootPane().setDefaultButton(ok);
		JPanel content = new JPanel(new BorderLayout());
		content.add(new JScrollPane(this), BorderLayout.CENTER);
		content.add(ButtonBarFactory.layoutButtons(new Component[] { cancel, ok }, null), BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}

	private void cancel(JDialog dialog) {
		dialog.dispose();
		this.applyChanges();
		// The frame is optional; without one only the values are put back.
		if (this.frame != null)
			this.frame.reset();
	}
}
