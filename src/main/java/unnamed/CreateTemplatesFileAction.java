/*
 * Exports the current document's bonded molecules to a template file the user picks. execute sets
 * a default name on the shared generic file chooser and shows a save dialog. On approval it calls
 * export, then clears the name so later uses of that chooser start empty. export fills a fresh
 * template set and saves it to the chosen path.
 */
package unnamed;

import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CreateTemplatesFileAction extends MenuAction implements FileExporter {

	public CreateTemplatesFileAction(Workspace workspace) {
		super(workspace, "Create Templates File from Molecules");
	}

	@Override
	public void execute() {
		workspace.getFileDialogs();
		ActionType.GENERIC.getChooser().setFileName("templates.cdt");
		workspace.getFileDialogs();
		if (ActionType.GENERIC.getChooser().showSaveDialog(workspace.getViewerContext().getFrame()) == JFileChooser.APPROVE_OPTION) {
			export(null, ActionType.GENERIC.getChooser().getSelectedPath());
		}
		workspace.getFileDialogs();
		ActionType.GENERIC.getChooser().setFileName((String) null);
	}

	@Override
	public void configure(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void configure(JMenuItem mi, int mask) {

	}

	@Override
	public String getIconName() {
		return null;
	}

	@Override
	public void export(Object o, Path file) {
		final TemplateSet st = new TemplateSet(null, TemplateSet.TEST_PREFIX
				+ file.toAbsolutePath().toString(), false);
		st.getTemplates().clear();
		final ArrayList<DrawableMolecule> mols = workspace.getDocument().getMolecules();
		int counter = 1;
		for (final DrawableMolecule mol : mols) {
			final DrawableMolecule tm = mol;
			// Molecules without bonds are skipped and use up no number, so names stay consecutive:
			// with A (bonded), B (no bonds), C (bonded) the names are Molecule 1 and Molecule 2.
			if (!tm.getBonds().isEmpty()) {
				st.getTemplates()
						.add(new Template("Molecule " + counter++, Template
								.exportTemplate(workspace, tm.getAtoms(), tm.getBonds(),
										NullLists.nullListD, "")));
			}
		}
		st.save(file);
	}
}
