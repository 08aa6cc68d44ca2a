package unnamed;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.JTextField;

/**
 * Class that carries out the export action when the user clicks the export
 * button on an export style sheet dialog.
 *
 */
final class ExportStyleSheetAction implements ActionListener {

	/**
	 * Field containing the title of the style sheet.
	 */
	private JTextField titleField;

	/**
	 * The controller.
	 */
	private AppFrame owner;

	/**
	 * The font controls for this dialog.
	 */
	private ArrayList fontSlots;

	/**
	 * The parent dialog.
	 */
	private ExportStyleSheetDialog dialog;

	/**
	 * Constructor sets up the main variables.
	 *
	 * @param exportStyleSheetDialog the owner dialog
	 * @param jTextField the field containing the title entry
	 * @param appFrame the controller
	 * @param fonts the font choices
	 */
	ExportStyleSheetAction(final ExportStyleSheetDialog exportStyleSheetDialog, final JTextField jTextField, final AppFrame appFrame, final ArrayList fonts) {
		this.dialog = exportStyleSheetDialog;
		this.titleField = jTextField;
		this.owner = appFrame;
		this.fontSlots = fonts;
	}

	/**
	 * Exports the current style sheet.
	 *
	 * @param e the action event information
	 */
	@Override
	public final void actionPerformed(final ActionEvent e) {
		String title;
		// An empty title shows a warning and exports nothing.
		if (titleField.getText().length() == 0) {
			new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Please input a title for this style sheet."), owner.getWindow().getFrame(), null).configure();
			return;
		}
		// The extension is stripped and spaces are removed to form the file name, while the title
		// as typed is stored in the sheet.
		title = FileUtils.stripExtension(titleField.getText()).replace(" ", "");
		// An existing file only needs confirmation; any answer other than yes cancels.
		if (Files.exists(Paths.get(AppPaths.styleSheetsDir.toAbsolutePath() + "/" + title + dialog.extension))) {
			final MessageDialog warning = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", "<i>" + title + dialog.extension + "</i> already exists, would you like to continue?"), owner.getWindow().getFrame(), null);
			warning.configure();
			if (warning.getResultCode() != DialogOption.YES) {
				return;
			}
		}
		final Font[] fonts = new Font[fontSlots.size()];
		for (int i = 0; i < fontSlots.size(); i++) {
			fonts[i] = ((FontChoice) fontSlots.get(i)).value;
		}
		final String path = AppPaths.styleSheetsDir.toAbsolutePath() + "/" + title.replace(" ", "") + dialog.extension;
		// The sheet is exported from the settings matching the frame type and added to that
		// frame's store.
		if (owner instanceof Workspace) {
			DeviceCatalog.getStore().addFile(DefaultRenderOptions.instance.exportToFile(path, titleField.getText(), null, fonts));
		} else if (owner instanceof AppContext) {
			AppContext.getSettings().addFile(RenderSettings.DEFAULT.exportToFile(path, titleField.getText(), null, fonts));
		}
		// The dialog is closed before the confirmation message is shown.
		dialog.dispose();
		final MessageDialog md = new MessageDialog(MessageType.CONFIRM,
				new DialogMessage("Style Sheet Created", "The current style sheet has been saved as <i>" + title + dialog.extension + "</i> in the <em>" + AppInfo.current.getFolderName() + "Settings/styleSheets</em> folder."),
				owner.getWindow().getFrame(), null);
		md.configure();
	}
}
