package unnamed;

import java.util.ArrayList;

/**
 * The document a workspace edits: its drawn atoms, bonds and molecules, the other drawn objects
 * (shapes, arrows, text, tables, ...), and the state the tools share while they work on them.
 * The lists are the ones the renderer paints, the edits change and the files are written from;
 * the callers reach the same list under the names they were written with.
 */
public abstract class CanvasState {

    /** The workspace this document belongs to. */
    protected final Workspace doc;
    /** What the tools are working on. */
    protected final DrawingToolState toolState = new DrawingToolState();
    /** The drawn atoms. */
    protected ArrayList<DrawableAtom> items = new ArrayList<DrawableAtom>();
    /** The drawn bonds, in drawing (z) order. */
    protected ArrayList<DrawableBond> bonds = new ArrayList<DrawableBond>();
    /** The molecules the atoms and bonds make up. */
    protected ArrayList<DrawableMolecule> molecules = new ArrayList<DrawableMolecule>();
    /** The drawn objects other than atoms and bonds. */
    protected ArrayList<Item> overlays = new ArrayList<Item>();

    /**
     * The tool state is made once per document and never replaced.
     */
    protected CanvasState(Workspace doc) {
        this.doc = doc;
    }

    /**
     * The six tool state getters all return the same object.
     */
    public final DrawingToolState getToolState() {
        return toolState;
    }

    public final DrawingToolState getToolHandler() {
        return toolState;
    }

    public final DrawingToolState getState() {
        return toolState;
    }

    public final DrawingToolState getHoverState() {
        return toolState;
    }

    public final DrawingToolState getCurrentState() {
        return toolState;
    }

    public final DrawingToolState getArrows() {
        return toolState;
    }

    /**
     * All five atom getters return the same list, so a change through one shows through all of
     * them until setAtoms replaces it.
     */
    public final ArrayList<DrawableAtom> getAtoms() {
        return items;
    }

    public final ArrayList<DrawableAtom> getAllAtoms() {
        return items;
    }

    public final ArrayList<DrawableAtom> getCache() {
        return items;
    }

    public final ArrayList<DrawableAtom> getAtomSet() {
        return items;
    }

    public final ArrayList<DrawableAtom> getPages() {
        return items;
    }

    /**
     * The three bond getters return the same list.
     */
    public final ArrayList<DrawableBond> getBonds() {
        return bonds;
    }

    public final ArrayList<DrawableBond> getDrawables() {
        return bonds;
    }

    public final ArrayList<DrawableBond> getTexts() {
        return bonds;
    }

    /**
     * The three molecule getters return the same list.
     */
    public final ArrayList<DrawableMolecule> getMolecules() {
        return molecules;
    }

    public final ArrayList<DrawableMolecule> getStructures() {
        return molecules;
    }

    public final ArrayList<DrawableMolecule> getLabels() {
        return molecules;
    }

    /**
     * The five overlay getters return the same list.
     */
    public final ArrayList<Item> getItems() {
        return overlays;
    }

    public final ArrayList<Item> getShapes() {
        return overlays;
    }

    public final ArrayList<Item> getObjects() {
        return overlays;
    }

    public final ArrayList<Item> getAnnotations() {
        return overlays;
    }


    public final ArrayList<Item> getGraphics() {
        return overlays;
    }

    /**
     * The document's atoms in the order they were added, so the last belongs to the latest
     * molecule (the widgets that follow the latest molecule read it so).
     */
    public final ArrayList getSelectedAtoms() {
        return items;
    }

    /** The document's bonds (first-commit callers add new bonds to the document through it). */
    public final ArrayList getSelectedBonds() {
        return bonds;
    }

    /*
     * The setters put the given lists in place of the document's own, as a document tab hands
     * back the lists it took when it was left.
     */
    public final void setAtoms(ArrayList atoms) {
        // The reference is replaced, not the contents: a list taken earlier through a getter no
        // longer belongs to the document. With raw types the element type is not checked here.
        this.items = atoms;
    }

    public final void setBonds(ArrayList bonds) {
        this.bonds = bonds;
    }

    public final void setLabels(ArrayList labels) {
        this.molecules = labels;
    }

    public final void setExtras(ArrayList extras) {
        this.overlays = extras;
    }
}
