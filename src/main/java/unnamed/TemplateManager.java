package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The templates widget: the built-in set and the user's template sets (the .cdt files in the
 * templates folder), the
 * chosen set's templates in a list, and the chosen template drawn below, where a click picks the
 * atom by which the template tool attaches it to the drawing.
 */
public final class TemplateManager extends WidgetDialog implements ActionListener {

	private final ArrayList sets = new ArrayList();

	private final JComboBox setBox;

	private final JPanel listHolder;

	private final SubstitutionCanvas canvas;

	private Template current;

	private ArrayList molecules = new ArrayList();

	private ArrayList shapes = new ArrayList();

	/**
	 * The molecule of the shown template and the atom within it that is attached to the drawing.
	 */
	private final int[] indices = new int[2];

	public TemplateManager(Workspace workspace) {
		super(workspace, 250, 450, "Templates", "templates");
		// Sets are loaded before the combo box is built, because the box takes the sets as they
		// are at this point.
		loadSets();
		setBox = new JComboBox(sets.toArray());
		setBox.addActionListener(this);
		listHolder = new JPanel(new BorderLayout());
		listHolder.setPreferredSize(new Dimension(this.width, 150));
		canvas = new SubstitutionCanvas(workspace, this);
		canvas.setPreferredSize(new Dimension(this.width, 200));
		this.dataPanel = canvas;
		GridConstraints cell;
		(cell = constraints.reset()).fill = GridBagConstraints.HORIZONTAL;
		cell.weighty = 0.0D;
		contentPanel.add(setBox, cell);
		(cell = constraints.nextRow()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.4F;
		contentPanel.add(listHolder, cell);
		(cell = constraints.nextRow()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.6F;
		contentPanel.add(canvas, cell);
		if (!sets.isEmpty()) {
			showSet((TemplateSet) sets.get(0));
		}
	}

	/**
	 * The built-in set the ring palette names, then every template set file of the templates
	 * folder, ordered by description.
	 */
	private void loadSets() {
		sets.add(new TemplateSet(this, "Ring Conformers", true));
		if (AppPaths.baseDirectory == null || !Files.isDirectory(AppPaths.baseDirectory)) {
			return;
		}
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(AppPaths.baseDirectory, "*.cdt")) {
			for (Path file : stream) {
				String name = file.getFileName().toString();
				// The four characters of ".cdt" are cut off, so "Rings.cdt" is listed as "Rings".
				sets.add(new TemplateSet(this, name.substring(0, name.length() - 4), false));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The sort takes in the built-in set too, so it is placed by its order like any other.
		// TemplateSet must be Comparable, or this throws ClassCastException.
		Collections.sort(sets);
	}

	/** Shows the set's templates and the first of them. */
	private void showSet(TemplateSet set) {
		// The old list view is replaced, and revalidate lays out the new one.
		listHolder.removeAll();
		listHolder.add(new SmoothScrollPane(set.getListView()), BorderLayout.CENTER);
		listHolder.revalidate();
		if (!set.templates.isEmpty()) {
			displayTemplate((Template) set.templates.get(0), true, true);
		} else {
			// With an empty set, the shown data is cleared so the canvas no longer draws the
			// previous template.
			current = null;
			molecules = new ArrayList();
			shapes = new ArrayList();
			canvas.repaint();
		}
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TemplateSet set = (TemplateSet) setBox.getSelectedItem();
		if (set != null) {
			showSet(set);
		}
	}

	/**
	 * Reads the template's content at the drawing's bond length and shows it; the first atom of
	 * the first molecule is the attachment point until another is picked.
	 */
	public final void displayTemplate(Template template, boolean fit, boolean repaint) {
		BaseDocument document = Template.importTemplate(widgetMediator, template.getContent(), DefaultRenderOptions.instance, DefaultRenderOptions.instance.bondsLength.value);
		current = template;
		molecules = document.getPages();
		shapes = document.getArrows();
		// Every shown template starts with the first atom of its first molecule as the attachment
		// point.
		indices[0] = 0;
		indices[1] = 0;
		if (fit) {
			canvas.fitToView();
		}
		if (repaint) {
			canvas.repaint();
		}
	}

	/** The shown template's molecules, its drawn objects and the template (null when none). */
	public final Triple getTemplateData() {
		return new Triple(molecules, shapes, current);
	}

	/** Makes the atom at atomIndex of the molecule at moleculeIndex the attachment point. */
	public final void selectTemplateAt(int moleculeIndex, int atomIndex) {
		indices[0] = moleculeIndex;
		indices[1] = atomIndex;
	}

	/** The molecule index and the atom index of the attachment point. */
	public final int[] getIndices() {
		// The array itself is returned, so it reflects later picks.
		return indices;
	}

	/** Adds the drawing's selected structures to the shown set as a new template, named by the user. */
	@Override
	public final void buildContents() {
		TemplateSet set = (TemplateSet) setBox.getSelectedItem();
		if (set == null || widgetMediator.getRenderer().getSelectedAtoms().isEmpty()) {
			return;
		}
		String name = JOptionPane.showInputDialog(this, "Template name:", "Add Template", JOptionPane.PLAIN_MESSAGE);
		// Cancel gives null, and a blank name is refused. A name that is not blank is stored
		// untrimmed.
		if (name == null || name.trim().isEmpty()) {
			return;
		}
		String content = Template.exportTemplate(widgetMediator, widgetMediator.getRenderer().getSelectedAtoms(), widgetMediator.getRenderer().getSelectedBonds(), widgetMediator.getRenderer().getSelectedShapes(), name);
		if (content != null) {
			Template template = set.addTemplate(name, content);
			// showSet rebuilds the list to include the new template but shows the set's first
			// template, so the new one is displayed after it.
			showSet(set);
			displayTemplate(template, true, true);
		}
	}

	/** The shown template, for dragging into a drawing: its atoms, bonds and drawn objects. */
	@Override
	public final ClipboardTransfer createModel() {
		ArrayList atoms = new ArrayList();
		ArrayList bonds = new ArrayList();
		for (Object molecule : molecules) {
			atoms.addAll(((Molecule) molecule).getAtoms());
			bonds.addAll(((Molecule) molecule).getBonds());
		}
		return new ClipboardTransfer(widgetMediator, atoms, bonds, shapes);
	}

	@Override
	public final void refresh() {
		canvas.fitToView();
	}
}
