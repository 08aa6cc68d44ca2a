package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

/**
 * Stores the formats checked in the exclusions dialog, saves them and builds the file choosers
 * again without them. The check boxes stand in the order the dialog made them: the chemical
 * formats, the image formats and, in the 3D program, the model formats, each list leaving out what
 * the dialog leaves out.
 */
final class ApplySelectionListener implements ActionListener {

	private final ArrayList checkboxes;
	private final AppFrame appFrame;
	private final JDialog dialog;

	ApplySelectionListener(final ArrayList checkboxes, final AppFrame appFrame, final JDialog dialog) {
		this.checkboxes = checkboxes;
		this.appFrame = appFrame;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		final boolean isC3D = AppInfo.current.getFileFormat() == FileFormat.IC3;
		final FileFormat activeFormat = AppInfo.current.getFileFormat();
		// index walks the check boxes in the dialog's order. Each skip below must match a box the
		// dialog left out, or every later box is read for the wrong format.
		int index = 0;
		// Each list is cleared first, so formats no longer checked stop being excluded.
		FileChooserExcludes.chemicalExcludes.clear();
		for (final FileFormat at : FileFormat.all()) {
			// The active format has no box; in the 3D program, neither has a format without
			// exclusion support.
			if (at == activeFormat || (isC3D && !at.supportsExclusion())) {
				continue;
			}
			if (((JCheckBox) this.checkboxes.get(index++)).isSelected()) {
				FileChooserExcludes.chemicalExcludes.add(at);
			}
		}
		FileChooserExcludes.imageExcludes.clear();
		for (final ImageFormat at : ImageFormat.all()) {
			// In the 3D program, fallback image formats have no box.
			if (isC3D && at.isFallback()) {
				continue;
			}
			if (((JCheckBox) this.checkboxes.get(index++)).isSelected()) {
				FileChooserExcludes.imageExcludes.add(at);
			}
		}
		FileChooserExcludes.modelExcludes.clear();
		if (isC3D) {
			for (final ModelFormat at : ModelFormat.values()) {
				if (((JCheckBox) this.checkboxes.get(index++)).isSelected()) {
					FileChooserExcludes.modelExcludes.add(at);
				}
			}
		}
		// Saved before the choosers are rebuilt, so the saved state matches what they show.
		FileChooserExcludes.save();
		// With no frame or layout, the choice is only stored and saved.
		if (this.appFrame != null && this.appFrame.getLayout() != null) {
			this.appFrame.getLayout().refreshAll();
		}
		this.dialog.dispose();
	}
}
