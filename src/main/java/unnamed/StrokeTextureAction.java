package unnamed;

import java.util.ArrayList;

/**
 * Undoable change that sets one texture thickness (brush size) on a group of bonds and restores
 * each bond's own previous thickness on revert.
 */
public final class StrokeTextureAction extends ChangeAction {

    /**
     * The edit keeps its own copy, so later changes to the caller's list do not change it. A null
     * list gives an empty edit.
     */
    private final ArrayList bonds = new ArrayList();

    private final float[] originalSizes;

    private final float size;

    public StrokeTextureAction(Workspace workspace, ArrayList bonds, float textureThickness) {
        super(workspace);
        this.size = textureThickness;
        if (bonds != null) {
            this.bonds.addAll(bonds);
        }
        // Sizes are read at construction, index for index with bonds. Every element must be a
        // DrawableBond.
        originalSizes = new float[this.bonds.size()];
        for (int i = 0; i < originalSizes.length; i++) {
            originalSizes[i] = ((DrawableBond) this.bonds.get(i)).getBrushSize();
        }
    }

    @Override
    public void apply() {
        for (DrawableBond bond : (ArrayList<DrawableBond>) bonds) {
            bond.setBrushSize(size);
        }
    }

    @Override
    public String describe() {
        // The count is of the bonds given, so it can be 0 or 1.
        return "Changed the texture thickness of " + bonds.size() + " bonds";
    }

    @Override
    public void revert() {
        for (int i = 0; i < originalSizes.length; i++) {
            ((DrawableBond) bonds.get(i)).setBrushSize(originalSizes[i]);
        }
    }
}
