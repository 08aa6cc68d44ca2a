/*
 * Forwards path commands from the PathConsumer callbacks into a caller-supplied GeneralPath and
 * tracks the last endpoint written. The tracked point lets lineTo drop near-zero moves. A flag
 * keeps closePath from closing when nothing was added since the last close or reset.
 */
package unnamed;

import java.awt.geom.GeneralPath;

public final
class PathBuilder
extends PathConsumer
{
    private GeneralPath path;
    /**
     * Endpoint of the most recent moveTo, lineTo, quadTo or curveTo; lineTo compares against it.
     */
    private float lastX, lastY;
    private boolean hasSegments = false;
    @SuppressWarnings("unused")
    private boolean closed = false;

    public
    PathBuilder(GeneralPath path)
    {
        this.path = path;
    }
    
    public final void 
    reset()
    {
        path.reset();
        hasSegments = false;
    }
    
    @Override
    public final void 
    curveTo(float x1, float y1, float x2, float y2, float ax, float ay)
    {
        path.curveTo(x1, y1, x2, y2, ax, ay);
        lastX = ax;
        lastY = ay;
        this.hasSegments = true;
    }
    
    @Override
    public final void 
    lineTo(float x, float y)
    {
        // skip segments that do not move the current point
        if (!(withinTolerance(lastX, x) && withinTolerance(lastY, y)))
        {
            path.lineTo(x, y);
            lastX = x;
            lastY = y;
            this.hasSegments = true;
        }
    }
    
    @Override
    public final void 
    moveTo(float x, float y)
    {
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        this.hasSegments = true;
    }
    
    @Override
    public final void 
    quadTo(float bx, float by, float cx, float cy)
    {
        path.quadTo(bx, by, cx, cy);
        lastX = cx;
        lastY = cy;
        this.hasSegments = true;
    }
    
    @Override
    public final void closePath()
    {
        // Closing happens only when a segment was added since the last close or reset, so repeated
        // closePath calls add at most one close.
        if (this.hasSegments)
        {
            path.closePath();
            this.hasSegments = false;
        }
    }
    private static boolean withinTolerance(float x, float y)
    {
        // Absolute difference: points 0.0005 apart count as the same, points 0.002 apart do not.
        float d = (y - x);
        if (d < 0.0f) d = -d;
        if (d < 1e-3) return true;
        return false;
    }
}
