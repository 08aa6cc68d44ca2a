package unnamed;

import javax.vecmath.Point2f;

/**
 * This class performs reset size changes.
 *
 */
public final class ResetSizeAction extends ChangeAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace within which the action occurs.
     * @param target    The image object that is changing size.
     */
    public ResetSizeAction(Workspace workspace, ImageShape target)
    {
        super(workspace);

        // Store the target and its original bounds
        this.target = target;
        // The corners are copied into new points, to be restored on revert. A null target gives
        // null bounds, and then apply and revert do nothing.
        this.originalMin = (target == null ? null : new Point2f(target.getMinCorner()));
        this.originalMax = (target == null ? null : new Point2f(target.getMaxCorner()));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void apply()
    {
        if (this.target != null)
        {
            // Reset the size the first time and keep track of the new bounds
            if (this.savedMin == null)
            {
                // The first apply fits the bounds to the image and caches the result. A redo
                // replays the cached corners rather than fitting again.
                this.target.fitBoundsToImage();
                this.savedMin = new Point2f(this.target.getMinCorner());
                this.savedMax = new Point2f(this.target.getMaxCorner());
            }
            else
            {
                this.target.setStart(this.savedMin);
                this.target.setEnd(this.savedMax);
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final String describe()
    {
        // This dereferences the target, so it needs a non-null target.
        return "Reset " + this.target.getTypeName().toLowerCase() + " size";
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void revert()
    {
        if (this.target != null)
        {
            // Restore the original size
            this.target.setStart(this.originalMin);
            this.target.setEnd(this.originalMax);
        }
    }
    
    
    /**
     * The image object whose size is reset.
     */
    private final ImageShape target;
    
    
    /**
     * The bounds of the image before resetting its size.
     */
    private final Point2f originalMin, originalMax;
    
    
    /**
     * The bounds of the image after resetting its size.
     */
    private Point2f savedMin, savedMax;
}
