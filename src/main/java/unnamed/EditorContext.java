package unnamed;

import java.util.ArrayList;

/**
 * Holds one instance of each editing helper, each built with this context as its owner.
 */
public final class EditorContext extends CanvasState {

    private final ShapeCreator shapeCreator = new ShapeCreator(this);
    private final DeleteActions rectSelector = new DeleteActions(this);
    private final ChainDrawingHelper pivotState = new ChainDrawingHelper(this);
    private final SelectionHandler selectionHandler = new SelectionHandler(this);

    public EditorContext(Workspace rpe) {
        super(rpe);
    }

    public final ShapeCreator getShapeCreator() {
        return shapeCreator;
    }

    public final SelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    public final ChainDrawingHelper getPivotState() {
        return pivotState;
    }

    public final DeleteActions getRectSelector() {
        return rectSelector;
    }

    /** The tool state (the same as getToolState), under the name the tools read the picks by. */
    public final DrawingToolState getSelection() {
        return toolState;
    }

    /** Forgets the tools' picks and drag. */
    public final void clearSelection() {
        toolState.setPrimary(null);
        toolState.setSecondary(null);
        toolState.clear();
    }

    /**
     * The workspace's selection, under the name the editors ask for it by.
     */
    public final SelectionOverlay getSelectionModel() {
        return doc.getRenderer();
    }

    /**
     * Brings the content up to date before it is drawn outside the canvas (print preview, page
     * thumbnails): the content bounds and each molecule's drawn state.
     */
    public final void layout() {
        rectSelector.updateBounds();
        for (DrawableMolecule molecule : getMolecules()) {
            molecule.refresh();
        }
    }

    /**
     * Adds the molecules and drawn items to the document as one undoable paste, as the
     * workspace's PasteHandler.load does.
     */
    public final void addObjects(ArrayList molecules, ArrayList items) {
        doc.getPasteHandler().load(molecules, items);
    }

    /** The chain helper (the same as getPivotState), under the name the chain tool calls it by. */
    public final ChainDrawingHelper getPointerTool() {
        return pivotState;
    }

    private final RingPreview hitTester = new RingPreview(this);

    /** The ring tool's helper: picks the ring's start and previews the ring. */
    public final RingPreview getHitTester() {
        return hitTester;
    }

    /**
     * Deletes the selected atoms, bonds and drawn items as one undoable step: the bonds of a
     * deleted atom go with it. The selection is cleared afterwards, notifying its listeners when
     * asked.
     */
    public final void deleteSelection(boolean notify) {
        SelectionOverlay selection = doc.getRenderer();
        ArrayList atoms = new ArrayList(selection.getSelectedAtoms());
        ArrayList bonds = new ArrayList(selection.getSelectedBonds());
        ArrayList shapes = new ArrayList(selection.getSelectedShapes());
        for (Object atom : atoms) {
            for (Object bond : ((DrawableAtom) atom).getBonds()) {
                if (!bonds.contains(bond)) {
                    bonds.add(bond);
                }
            }
        }
        if (atoms.isEmpty() && bonds.isEmpty() && shapes.isEmpty()) {
            return;
        }
        DeleteBonds delete = new DeleteBonds(doc, atoms, bonds, shapes);
        delete.execute();
        doc.getHistory().push(delete, true);
        selection.deselectAll(notify);
        doc.refreshModel();
        doc.reset();
    }

    /**
     * The workspace's structure set filled with this document's atoms, bonds, molecules and
     * annotations, as refreshModel fills it; its apply brings their labels, stereo checks and
     * layout up to date.
     */
    public final StructureSet applyChanges() {
        StructureSet set = doc.getStructureSet();
        set.setContents(getAtoms(), getBonds(), getMolecules(), getAnnotations());
        return set;
    }

    /** Empties the document: the tools' picks, the atoms, bonds, molecules and other objects. */
    public final void clear() {
        clearSelection();
        items.clear();
        bonds.clear();
        molecules.clear();
        overlays.clear();
    }
}
