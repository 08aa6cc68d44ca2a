/*
 * Lets the user save the current style settings under a title as a style sheet file. The
 * constructor picks the file extension from the kind of frame, builds a form with a title field
 * and, for a Workspace frame, three font rows. It then wires the Export button to an
 * ExportStyleSheetAction. That action reads the same title field and font slot list, and uses this
 * dialog's extension for both its overwrite check and its output path.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * A dialog which allows the user to export the current style sheet
 * information.
 *
 */
public final class ExportStyleSheetDialog extends ModalDialog {

	/**
	 * The file extension for the style sheet.
	 */
	final String extension;

	/**
	 * Constructor sets up the layout for this dialog.
	 *
	 * @param appFrame the parent view
	 */
	public ExportStyleSheetDialog(final AppFrame appFrame) {
		super(appFrame.getWindow().getFrame(), "Export Style Sheet");
		// An AppContext frame gets ".c3s" and every other frame gets ".cds".
		if (appFrame instanceof AppContext) {
			this.extension = ".c3s";
		} else {
			this.extension = ".cds";
		}
		final FormPanel form = new FormPanel();
		final JTextField titleField = new JTextField("My Styles", 24);
		form.addLabeledRow("Title", titleField);
		final ArrayList fontSlots = new ArrayList(3);
		Font currentFont = DefaultRenderOptions.instance.displayFont.value;
		// An AppContext frame replaces the document display font with a plain font built from the
		// scene font family and size.
		if (appFrame instanceof AppContext) {
			currentFont = new Font(RenderSettings.DEFAULT.sceneFontFamily.value, Font.PLAIN, RenderSettings.DEFAULT.sceneFontSize.value);
		}
		// Three slots are always filled, even when no font rows are shown, so the export action
		// always receives three fonts.
		for (int index = 0; index < 3; index++) {
			fontSlots.add(new FontChoice(currentFont.deriveFont(currentFont.getStyle()), "", ""));
		}
		if (appFrame instanceof Workspace) {
			form.addSection("Font");
			form.addMiniNote("Some font families may not be present on other systems, so you may specify up to 3 fonts.");
			for (int index = 0; index < fontSlots.size(); index++) {
				final FontPanel fontPanel = new FontPanel(null, (FontChoice) fontSlots.get(index));
				fontPanel.update();
				// Rows are labelled from zero, so the three fonts appear as "0.", "1." and "2.".
				form.addLabeledRow(index + ".", fontPanel);
			}
		}
		final JButton okButton = new JButton("Export");
		getRootPane().setDefaultButton(okButton);
		// The action gets the same FontChoice objects that were handed to the font panels, and
		// reads each one's value only when Export is pressed.
		okButton.addActionListener(new ExportStyleSheetAction(this, titleField, appFrame, fontSlots));
		add(form, BorderLayout.CENTER);
		add(ButtonBarFactory.createButtonBar(new Component[] {ButtonBarFactory.createButton(this, null, false), okButton }, null), BorderLayout.SOUTH);
	}

}
