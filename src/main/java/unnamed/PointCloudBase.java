package unnamed;

import javax.vecmath.Point3f;

/**
 * PointCloudBase Base class
 */
public abstract class PointCloudBase
{	
//-----------------------------------------------------------
// Variables
//-----------------------------------------------------------
//-----------------------------------------------------------
// Member variables
//-----------------------------------------------------------
    /** 	The centroid for the first point cloud */
    protected Point3f keyCentroid;

    /** 	The centroid for the second point cloud */
	protected Point3f valueCentroid;

    /** 	Allow point cloud to flip if that gives a closer alignment */
	protected boolean allowFlip;

    /** 	Was the point cloud flipped in the alignment */
	protected boolean flipped;

//-----------------------------------------------------------
// Accessor methods
//-----------------------------------------------------------
//-----------------------------------------------------------
// isFlipped
//	Was the point cloud flipped in the alignment
//-----------------------------------------------------------
	public final boolean isFlipped ()
	//-----------------------------------------------------------
	{
			// Stays false until an alignment has run, and it is reset on every run that gets past
			// the empty-input check.
			return flipped;
	}
			
//-----------------------------------------------------------
// setAllowFlip
//	Set allow point cloud to flip
//-----------------------------------------------------------
    public final void setAllowFlip (final boolean allowFlip)
	//-----------------------------------------------------------
    {
        // Read only by subclasses when they compute an alignment, so a change takes effect on the
        // next computation.
        this.allowFlip = allowFlip;
	}
		
//-----------------------------------------------------------
// getKeyCentroid
//	Get the centroid for the first point cloud
//-----------------------------------------------------------
	public final Point3f getKeyCentroid ()
	//-----------------------------------------------------------
	{
			// Null until a subclass computes it; a later call that returns early leaves the
			// previous value in place.
			return keyCentroid;
	}
	
//-----------------------------------------------------------
// getValueCentroid
//	Get the centroid for the second point cloud
//-----------------------------------------------------------
	public final Point3f getValueCentroid ()
	//-----------------------------------------------------------
	{
			// Null until a subclass computes it; a later call that returns early leaves the
			// previous value in place.
			return valueCentroid;
	}
}
