/*
 * Menu action that makes a normalized copy of each selected molecule, runs a layout normalizer
 * over the copy's atoms and bonds, and places the copy below its source. All copies go into one
 * undoable paste edit, are then handed to the renderer, and the tool and workspace are reset.
 * Nothing happens unless a selection exists and yields at least one molecule.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class CreateLewisDotStructureAction extends MenuAction {

    private static final StructureNormalizer structureCopier = new StructureNormalizer();

    public CreateLewisDotStructureAction(Workspace document) {
        super(document, "Create Lewis Dot Structure");
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        ArrayList<DrawableMolecule> molecules;
        // The assignment inside the condition fetches the molecule list only when the renderer
        // reports a selection; an empty list skips the whole action as well.
        if (document.getRenderer().hasSelection() && !(molecules = document.getRenderer().getSelectedMolecules()).isEmpty()) {
            ArrayList<DrawableMolecule> arrayList = new ArrayList<DrawableMolecule>(molecules.size());
            for (DrawableMolecule molecule : molecules) {
                DrawableMolecule lewisStructure = StructureNormalizer.normalize(molecule);
                // The solver gets the copy's own atom and bond lists, so normalizing it changes
                // the copy and not the source molecule.
                StructureSet layoutSolver = new StructureSet(lewisStructure.getAtoms(), lewisStructure.getBonds());
                layoutSolver.getNormalizer().normalize();
                // Place the new structure below the original one
                Point2f center = molecule.getCenter(true);
                // The offset is half the source height plus a 20-unit gap plus half the copy
                // height, so the two boxes never overlap; e.g. heights 40 and 60 add 20 + 20 + 30
                // = 70 to y.
                center.y = (float)(center.y + (molecule.getBounds().getHeight() / 2.0 + 20.0 + lewisStructure.getBounds().getHeight() / 2.0));
                lewisStructure.setCenter(center, true);
                arrayList.add(lewisStructure);
            }
            // Every copy goes into a single edit, so one undo step removes all of them.
            ChangeAction pasteAction = new PasteEdit(document, arrayList, Defaults.NO_OBJECTS);
            pasteAction.apply();
            // The count in the description is the number of source molecules, which equals the
            // number of copies.
            pasteAction.setDescription("Created " + molecules.size() + " Lewis Dot Structures");
            document.getUndoManager().addCommand(pasteAction, true);
            document.getRenderer().setMolecules(arrayList);
            document.resetTool();
            document.reset();
        }
    }

}
