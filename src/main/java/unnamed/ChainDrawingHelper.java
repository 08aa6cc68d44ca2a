package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * The document's chain helper: it picks the atom a chain starts from and keeps the preview of the
 * chain being drawn (the tool state's drag list) up to date.
 */
public final class ChainDrawingHelper {

    private final EditorContext owner;

    ChainDrawingHelper(EditorContext owner) {
        this.owner = owner;
    }

    /**
     * Makes the atom under the pointer the start of a chain. When there is none and drawing need
     * not start from an atom, a new carbon atom is placed at the point, so that picking again
     * starts the chain from it; false is returned in both of these cases.
     *
     * @return whether an atom was picked
     */
    public final boolean pick(float x, float y) {
        final DrawingToolState toolState = owner.getToolState();
        // An atom in secondary is the one under the pointer; it stops being hovered and becomes
        // the chain start.
        if (toolState.secondary instanceof DrawableAtom) {
            final DrawableAtom atom = (DrawableAtom) toolState.secondary;
            atom.setHovered(false);
            toolState.setPrimary(atom);
            toolState.setSecondary(null);
            return true;
        }
        // When a starting atom is required, nothing is placed and the pick fails.
        if (!Preferences.drawingRequireStartingAtom.value) {
            final DrawableMolecule molecule = ParseSession.createMolecule(1);
            final DrawableAtom atom = molecule.getAtoms().get(0);
            atom.getLocation().set(x, y, 0);
            final ArrayList<Molecule> buffer = new ArrayList<Molecule>(1);
            buffer.add(molecule);
            final ChangeAction action = new AddMoleculesEdit(owner.doc, buffer);
            action.apply();
            // The action has already been applied here, so the stack receives it as done.
            owner.doc.getUndoStackManager().push(action, true);
            // Making the new atom secondary lets the next pick start the chain from it.
            toolState.setSecondary(atom);
        }
        return false;
    }

    /**
     * Shows the chain from the picked atom to (x, y), or none while no atom is picked.
     *
     * @param points the traced points of a random chain, the first being the start
     * @param shift whether the zig-zag starts to the other side
     */
    public final void track(float x, float y, ArrayList points, boolean shift) {
        final DrawingToolState toolState = owner.getToolState();
        if (!(toolState.primary instanceof DrawableAtom)) {
            toolState.dragList = null;
            return;
        }
        // The preview uses the same layout that ChainAddition builds from, so what is shown is
        // what gets built.
        toolState.dragList = ChainAddition.layout(owner.doc, (DrawableAtom) toolState.primary, new Point2f(x, y), points, shift);
    }
}
