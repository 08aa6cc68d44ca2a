/*
 * Opens a dialog that shows the script the web-component generator builds from its current
 * settings and data, with a copy button and a close button. Two checks must pass first. The first
 * is that a component type needing data has data selected, which CanvasObjectSelectionListener
 * sets. The second is that the license is unrestricted. The script is built once per click and
 * shared with CopyToClipboardListener, so the copied text is exactly the text shown.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

final class GenerateCodeListener implements ActionListener
{

	/**
	 * Package-visible so that CopyToClipboardListener can reach the owner frame for its trial
	 * warning.
	 */
	final WebComponentGenerator controller;

	private ModalDialog parent;

	GenerateCodeListener(WebComponentGenerator generator, ModalDialog dialog)
	{
		this.controller = generator;
		this.parent = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// A non-null data class with no chosen data cannot produce a meaningful script, so the
		// user is sent back to the Select button.
		if (((ComponentType) this.controller.typeComboBox.getSelectedItem()).getDataClass() != null && this.controller.data == null)
		{
			new MessageDialog(MessageType.WARNING, new DialogMessage("Missing Data", "Please use the Select button above to choose the data to be displayed in this component."), parent, null).configure();
			return;
		}

		// The license is checked after the data check, so a user with missing data sees that
		// message first.
		if (!LicenseType.current().isUnrestricted())
		{
			new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), controller.owner.getWindow().getFrame(), null).configure();
			return;
		}

		ModalDialog dialog;
		JComponent component = (dialog = new ModalDialog(parent, "Generated Component")).getContentPanel();
		// Fixes the content panel at 450 by 450 so that long scripts scroll instead of growing the
		// dialog.
		component.setPreferredSize(new Dimension(450, 450));

		JLabel label = new JLabel("<html><p>Copy and paste the following <i>Javascript</i> into your <i>HTML</i> file to view this content on your webpage. Make sure you install <b>ChemDoodle Web Components</b> on your website first.</p></html>");
		label.setBorder(new EmptyBorder(5, 5, 5, 5));
		component.add(label, "North");

		JTextArea area;
		(area = new JTextArea()).setFont(new Font("Monospaced", Font.PLAIN, 12));
		area.setEditable(false);

		component.add(new SmoothScrollPane(area), "Center");
		// The script is built once and used for both the text area and the copy button, so they
		// cannot differ.
		String script = controller.buildScript();
		area.setText(script);
		TextAreaRefresher refresher;
		(refresher = new TextAreaRefresher(area)).start();

		JButton button;
		(button = new JButton("Copy to Clipboard")).addActionListener(new CopyToClipboardListener(this, script));
		dialog.add(ButtonBarFactory.createButtonBar(new Component[]
		{ button, ButtonBarFactory.createCloseButton(dialog, "Close", true) }, null), "South");

		dialog.setVisible(true);
	}
}
