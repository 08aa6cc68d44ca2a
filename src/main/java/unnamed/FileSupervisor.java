package unnamed;

import java.util.ArrayList;

/**
 * Puts the content of a document read outside a 2D workspace into the frame it was read for. In
 * the 3D scene the molecules (MoleculeRenderable, with their atoms and bonds) and the other
 * items join the scene's model, and the scene is redrawn. Content of another kind (2D molecules)
 * cannot be placed in the scene and is refused.
 */
public final class FileSupervisor {

	private static final FileSupervisor instance = new FileSupervisor();

	private FileSupervisor() {
	}

	public static FileSupervisor getInstance() {
		return instance;
	}

	/**
	 * Adds the molecules and items of the document to the frame; name is the document's name,
	 * null for content that has none (a paste).
	 */
	public final void addDocument(AppFrame frame, BaseDocument document, ArrayList molecules, ArrayList items, String name) {
		// Only the 3D scene frame accepts content; name only shapes the error text.
		if (!(frame instanceof AppContext)) {
			throw new IllegalArgumentException("Content of " + (name == null ? "the document" : name) + " can only be added to the 3D scene here");
		}
		// Every molecule is checked before any is added, so a refused document leaves the model
		// unchanged.
		for (Object molecule : molecules) {
			if (!(molecule instanceof MoleculeRenderable)) {
				throw new IllegalArgumentException("Only 3D molecules can be added to the scene");
			}
		}
		final AppContext scene = (AppContext) frame;
		final ModelState model = scene.getModel();
		for (Object object : molecules) {
			final MoleculeRenderable molecule = (MoleculeRenderable) object;
			// The atoms and bonds also join the model's own lists, next to the molecule itself.
			model.getAtoms().addAll(molecule.getAtoms());
			model.getBonds().addAll(molecule.getBonds());
			model.getMolecules().add(molecule);
		}
		model.getItems().addAll(items);
		// The scene is redrawn once, after all content has been added.
		scene.refresh();
	}
}
