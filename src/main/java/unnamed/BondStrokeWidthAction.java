/*
 * Undoable change that gives one stroke width to a group of bonds. The constructor snapshots the
 * bond list and each bond's current width, apply writes the new width to every bond, and revert
 * restores the saved widths by position.
 */
package unnamed;

import java.util.ArrayList;

public final class BondStrokeWidthAction extends ChangeAction {

    private final ArrayList bonds;

    private final float[] originalWidths;

    private final float width;

    public BondStrokeWidthAction(Workspace workspace, ArrayList bonds, float bondStrokeWidth) {
        super(workspace);
        this.bonds = new ArrayList();
        this.width = bondStrokeWidth;
        if (bonds != null) {
            this.bonds.addAll(bonds);
        }
        // originalWidths is index-aligned with bonds; a null list gives an empty action whose
        // apply and revert change nothing.
        originalWidths = new float[this.bonds.size()];
        for (int i = 0; i < originalWidths.length; i++) {
            originalWidths[i] = ((DrawableBond) bonds.get(i)).getBondWidth();
        }
    }

    @Override
	public void apply() {
        for (DrawableBond bond : (ArrayList<DrawableBond>) bonds) {
            bond.setBondWidth(width);
        }
    }

    @Override
	public String describe() {
        return "Changed the stroke width of " + bonds.size() + " bonds";
    }

    @Override
	public void revert() {
        for (int i = 0; i < originalWidths.length; i++) {
            ((DrawableBond) bonds.get(i)).setBondWidth(originalWidths[i]);
        }
    }

}
