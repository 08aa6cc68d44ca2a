package unnamed;

/**
 * The document's ring helper for the ring tool: it picks the object a ring starts from and keeps
 * the outline of the ring being placed (the tool state's drag coordinates) up to date.
 */
public final class RingPreview {

    private final EditorContext owner;

    RingPreview(EditorContext owner) {
        this.owner = owner;
    }

    /**
     * Picks the atom under the pointer as the start of the ring, as the chain helper does: when
     * there is none and drawing need not start from an atom, a carbon atom is placed at the point
     * so that picking again starts the ring from it.
     *
     * @return whether an atom was picked
     */
    public final boolean hitTest(float x, float y) {
        return owner.getPointerTool().pick(x, y);
    }

    /**
     * Shows the ring of the chosen type from the picked atom or bond towards (x, y), or none
     * while nothing is picked. Shift fits the ring to the pointer distance, Alt keeps its angle.
     */
    public final void handleMove(float x, float y, boolean shift, boolean alt) {
        final DrawingToolState toolState = owner.getToolState();
        // With nothing picked there is nothing to build from; clearing the coordinates removes any
        // earlier outline.
        if (toolState.primary == null) {
            toolState.dragCoords = null;
            return;
        }
        // The pointer is passed as a loose atom so the ring is aimed at it; the document's current
        // ring type gives its size and kind.
        toolState.dragCoords = AddRingEdit.generateRingCoords(owner.doc, toolState.primary, new DrawableAtom(x, y),
                owner.doc.getToolPanel().getRingTool().getRingType(), shift, alt);
        toolState.moved = true;
    }
}
