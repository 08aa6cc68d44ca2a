/*
 * Moves all molecules' atoms and the other items by one shared offset, so that the center of their
 * combined bounds lands on the center of the page cell that contains it. The page index is clamped
 * to the grid of horizontalCount by verticalCount pages. The orientation restricts which axes
 * move; BOTH also shifts z by the negative of the mean atom z, which centers the depth on zero.
 * The whole move is a single TranslateAction that is applied, described and added to placements.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * <p>
 * Centers the molecules and other objects on the page
 * that contains their center.
 * </p>
 * 
 */
public final class CenterLayout extends AbstractArrangementLayout
{
    private Orientation orientation = Orientation.BOTH;
    
    public CenterLayout(ArrayList nodes, ArrayList others)
    {
        super(nodes, others);
    }

    @Override
    protected final void applyLayout()
    {
        // compute average z-coordinate
        float zAverage = 0;
        // Sums z over every atom of every molecule so the mean is taken per atom, not per
        // molecule.
        int numAtoms = 0;
        for (Object object : nodes)
        {
            final DrawableMolecule molecule = (DrawableMolecule) object;
            numAtoms += molecule.getAtoms().size();
            for (DrawableAtom atom : molecule.getAtoms())
            {
                zAverage += atom.getLocation().z;
            }
        }
        zAverage /= numAtoms;
        final Rectangle2D bounds = computeBounds(this.nodes, this.others, true);
        // page column and row containing the center
        final int pcx = Math.min(this.horizontalCount - 1, Math.max(0, (int) Math.floor(bounds.getCenterX() / DefaultRenderOptions.instance.pageWidth.value)));
        final int pcy = Math.min(this.verticalCount - 1, Math.max(0, (int) Math.floor(bounds.getCenterY() / DefaultRenderOptions.instance.pageHeight.value)));
        // center of that page
        final float px = DefaultRenderOptions.instance.pageWidth.value * (pcx + 0.5f);
        final float py = DefaultRenderOptions.instance.pageHeight.value * (pcy + 0.5f);
        // VERTICAL zeroes dx and HORIZONTAL zeroes dy; only BOTH changes z.
        final float dx = this.orientation != Orientation.VERTICAL ? px - (float) bounds.getCenterX() : 0;
        final float dy = this.orientation != Orientation.HORIZONTAL ? py - (float) bounds.getCenterY() : 0;
        final float dz = this.orientation == Orientation.BOTH ? -zAverage : 0;
        final ArrayList molecules = new ArrayList();
        for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) this.nodes)
        {
            molecules.addAll(molecule.getAtoms());
        }
        // One action covers every atom and every other item, so the whole centering is recorded as
        // a single placement.
        final TranslateAction action = new TranslateAction(null, molecules, this.others);
        action.translate3d(dx, dy, dz);
        action.apply();
        // The suffix is empty for BOTH; otherwise the orientation's string form is appended.
        action.setDescription("Centered " + ChangeAction.summarize(null, null, this.others, nodes, null)
                        + (this.orientation == Orientation.BOTH ? "" : " " + this.orientation));
        this.placements.add(action);
    }

    public final void setOrientation(Orientation orientation)
    {
        this.orientation = orientation;
    }
}
