package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Base class for tip dialogs that have a "show again" checkbox. The constructor builds the dialog
 * and shows it, so creating one is enough to display it.
 */
public abstract class GuideDialog extends ModalDialog {

	/**
	 * Shared across all guide dialogs. It holds at most one open instance per concrete class.
	 */
	private static ArrayList openDialogs = new ArrayList();
	protected final AppFrame owner;

	public GuideDialog(AppFrame owner, String title, BooleanSetting sb, boolean modal) {
		super(owner.getWindow().getCanvas(), title);
		// Must be set before configure(), which subclasses use to test the owner type.
		this.owner = owner;
		// set the dialog modality
		if (!modal)
			this.setModalityType(Dialog.ModalityType.MODELESS);
		// have the concrete implementation configure the content panel
		configure();
		// configure a showAgain checkBox
		JCheckBox showAgain = new JCheckBox(getCheckBoxLabel());
		// The checkbox mirrors the setting. Changes are only written to disk when the dialog is
		// dismissed.
		showAgain.setSelected(sb.value);
		showAgain.addActionListener(new ShowAgainListener(sb, showAgain));
		ArrayList buttons = new ArrayList();
		// Subclass buttons come first, then User Guide, then Close/Continue as the last one.
		addButtons(buttons);
		// configure a userguide button
		JButton userGuide = new JButton("User Guide");
		userGuide.addActionListener(new UserGuideListener(owner));
		buttons.add(userGuide);
		// create a close or continue button. make it the default
		JButton cOrC = new JButton(modal? "Continue" : "Close");
		this.getRootPane().setDefaultButton(cOrC);
		cOrC.addActionListener(new GuideDialogCloseListener(this));
		buttons.add(cOrC);
		JPanel content = this.getContentPanel();
		// the background colour is queried but not passed to the button bar
		getBackgroundColor();
		// add the button panel to the bottom
		content.add(ButtonBarFactory.buildBar((Component[])buttons.toArray(new Component[buttons.size()]), new Component[]{showAgain}), BorderLayout.SOUTH);
		// Must stay last, because a modal dialog blocks here until it is closed.
		this.setVisible(true);
	}

	protected abstract void addButtons(ArrayList buttons);
	protected abstract void configure();
	protected abstract String getCheckBoxLabel();
	protected abstract Color getBackgroundColor();

	@Override
	public void setVisible(boolean visible) {
		// the purpose of this is to avoid multiple guide dialogs being opened.
		if (visible) {
			for (Iterator it = openDialogs.iterator(); it.hasNext();) {
				GuideDialog gd = (GuideDialog) it.next();
				// If a dialog of the same class is already open, this one is never shown. It is
				// also not added to the list.
				if (gd.getClass() == this.getClass()) {
					return;
				}
			}
			openDialogs.add(this);
		}
		super.setVisible(visible);
	}

	/**
	 * dismisses the dialog and records the action
	 */
	protected final void dismiss() {
		// Saves the tip settings so that checkbox changes last between sessions.
		this.dispose();
		new TipSettings().save();
		openDialogs.remove(this);
	}

	@Override
	public void windowClosing(WindowEvent evt) {
		super.windowClosing(evt);
		dismiss();
	}

}
