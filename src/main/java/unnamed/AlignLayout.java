/*
 * Shifts each molecule and each label along one axis so that its edge or center lines up with the
 * combined bounding box of all the items. Horizontal orientation moves items only in y (to the
 * top, bottom or center), and vertical orientation moves them only in x (to the left, right or
 * center). Each nonzero shift is wrapped in a TranslateAction, applied at once and appended to
 * placements. Items in others that are not Label instances are left where they are. setAlignment
 * and setOrientation must be called before applyLayout to change the defaults of center and
 * horizontal.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class AlignLayout extends AbstractArrangementLayout
{
    /**
     * Holds an AlignType constant. Horizontal mode reads only TOP, BOTTOM and CENTER, and vertical
     * mode reads only LEFT, RIGHT and CENTER; any other pairing, such as LEFT with horizontal,
     * leaves dx and dy at zero, so nothing moves.
     */
    private int alignment = AlignType.CENTER;
    private Orientation orientation = Orientation.HORIZONTAL;
    
    public AlignLayout(ArrayList nodes, ArrayList other)
    {
        super(nodes, other);
    }
    
    @Override
    protected final void applyLayout()
    {
        // The box is computed once, before anything moves, so every item is aligned to the same
        // original extent rather than to a box that shifts as items are translated.
        final Rectangle2D bounds = computeBounds(nodes, others, true);
        // enumerate molecules
        for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) nodes)
        {
            Rectangle2D molBounds = computeNodeBounds(molecule, true);
            float dx = 0;
            float dy = 0;
            // enumerate molecule alignment
            if (this.orientation == Orientation.HORIZONTAL)
            {
                if (this.alignment == AlignType.TOP)
                {
                    // centerY minus half the height is the molecule's top edge; for example, a box
                    // minY of 10 and a molecule centered at 50 with height 20 gives a top of 40,
                    // so dy is -30.
                    dy = (float) (bounds.getMinY() - (molBounds.getCenterY() - molBounds.getHeight() / 2.0));
                }
                else if (this.alignment == AlignType.BOTTOM)
                {
                    // centerY plus half the height is the molecule's bottom edge, which is moved
                    // onto the box's maxY.
                    dy = (float) (bounds.getMaxY() - (molBounds.getCenterY() + molBounds.getHeight() / 2.0));
                }
                else if (this.alignment == AlignType.CENTER)
                {
                    dy = (float) (bounds.getCenterY() - molBounds.getCenterY());
                }
            }
            else
            {
                if (this.alignment == AlignType.LEFT)
                {
                    // The same edge arithmetic as the vertical case, applied to x: the molecule's
                    // left edge is moved onto the box's minX.
                    dx = (float) (bounds.getMinX() - (molBounds.getCenterX() - molBounds.getWidth() / 2.0));
                }
                else if (this.alignment == AlignType.RIGHT)
                {
                    dx = (float) (bounds.getMaxX() - (molBounds.getCenterX() + molBounds.getWidth() / 2.0));
                }
                else if (this.alignment == AlignType.CENTER)
                {
                    dx = (float) (bounds.getCenterX() - molBounds.getCenterX());
                }
            }
            // Items that are already aligned add no action to placements.
            if (dx != 0 || dy != 0)
            {
                // Only the molecule's atoms are passed as the set to move; labels are moved
                // separately in the loop below.
                final TranslateAction change = new TranslateAction(null, molecule.getAtoms(), NullLists.nullListD);
                change.translate(dx, dy);
                change.apply();
                this.placements.add(change);
            }
        }
        // others may hold items of any type, but only Label instances are aligned.
        for (Item node : (ArrayList<Item>) this.others)
        {
            if (node instanceof Label)
            {
                final Rectangle2D labelBounds = node.getBounds4();
                final Point2f labelCenter = new Point2f((float) labelBounds.getCenterX(), (float)labelBounds.getCenterY());
                final Point2f labelLower = new Point2f((float) labelBounds.getMinX(), (float)labelBounds.getMinY());
                final Point2f labelUpper = new Point2f((float) labelBounds.getMaxX(), (float)labelBounds.getMaxY());
                // Width and height are taken from the min and max corners, so labelCenter.y minus
                // half of labelDeltaY is the label's top edge, matching the molecule arithmetic
                // above but in float.
                final float labelDeltaY = labelUpper.y - labelLower.y;
                final float labelDeltaX = labelUpper.x - labelLower.x;
                float dx = 0;
                float dy = 0;
                // enumerate label alignment
                if (this.orientation == Orientation.HORIZONTAL)
                {              
                    if (this.alignment == AlignType.TOP)
                    {
                        dy = (float) bounds.getMinY() - (labelCenter.y - labelDeltaY / 2.0f);
                    }
                    else if (this.alignment == AlignType.BOTTOM)
                    {
                        dy = (float) bounds.getMaxY() - (labelCenter.y + labelDeltaY / 2.0f);
                    }
                    else if (this.alignment == AlignType.CENTER)
                    {
                        dy = (float) bounds.getCenterY() - labelCenter.y;
                    }
                }
                else
                {
                    if (this.alignment == AlignType.LEFT)
                    {
                        dx = (float) bounds.getMinX() - (labelCenter.x - labelDeltaX / 2.0f);
                    }
                    else if (this.alignment == AlignType.RIGHT)
                    {
                        dx = (float) bounds.getMaxX() - (labelCenter.x + labelDeltaX / 2.0f);
                    }
                    else if (this.alignment == AlignType.CENTER)
                    {
                        dx = (float) bounds.getCenterX() - labelCenter.x;
                    }
                }
                if (dx != 0 || dy != 0)
                {
                    // A one-element list makes each action move only this label, giving one
                    // placement per label.
                    final ArrayList labels = new ArrayList(1);
                    labels.add(node);
                    final TranslateAction change = new TranslateAction(null, NullLists.nullListA, labels);
                    change.translate(dx, dy);
                    change.apply();
                    this.placements.add(change);
                }
            }
        }
    }
    
    /**
     * @param alignment the alignment to set
     */
    public final void setAlignment(int alignment)
    {
        // The value is not checked; it takes effect on the next applyLayout.
        this.alignment = alignment;
    }
    
    /**
     * @param orientation the orientation to set
     */
    public final void setOrientation(Orientation orientation)
    {
        this.orientation = orientation;
    }
}
