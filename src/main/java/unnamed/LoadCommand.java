/*
 * A document change that copies the workspace document's atoms, bonds, labels and shapes when it
 * is constructed, adds those copies back on apply, removes them on revert, and describes itself
 * from the given label. The copies capture whatever the document holds at the moment of
 * construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * LoadCommand encapsulates the contents of a loaded file.
 */
public final class LoadCommand extends ChangeAction {
    
    private ArrayList savedAtoms;
    private final ArrayList savedBonds;
    private final ArrayList savedLabels;
    private final ArrayList savedShapes;
    private final String label;

    public LoadCommand(Workspace workspace, String set) {
        super(workspace);
        label = set;
        // Each list is copied while its elements are shared, so later edits to the document's
        // lists do not change what apply and revert act on.
        savedAtoms = new ArrayList(workspace.getDocument().getAtoms());
        savedBonds = new ArrayList(workspace.getDocument().getBonds());
        savedLabels = new ArrayList(workspace.getDocument().getLabels());
        savedShapes = new ArrayList(workspace.getDocument().getShapes());
    }

    @Override
    public final void apply() {
        workspace.getDocument().getAtoms().addAll(savedAtoms);
        workspace.getDocument().getBonds().addAll(savedBonds);
        workspace.getDocument().getLabels().addAll(savedLabels);
        workspace.getDocument().getShapes().addAll(savedShapes);
    }

    @Override
    public final String describe() {
        return "Loaded " + label;
    }

    @Override
    public final void revert() {
        // removeAll matches by equals, so every document entry equal to a saved one is removed,
        // including duplicates that apply added.
        workspace.getDocument().getAtoms().removeAll(savedAtoms);
        workspace.getDocument().getBonds().removeAll(savedBonds);
        workspace.getDocument().getLabels().removeAll(savedLabels);
        workspace.getDocument().getShapes().removeAll(savedShapes);
    }
}
