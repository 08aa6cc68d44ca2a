/*
 * Base for the polyline simplifiers: it holds its own copy of the input points, and getSimplified
 * returns an empty list for fewer than two points, both points for exactly two, and otherwise
 * whatever the subclass's simplify appends.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reduce the vertex count, according to some algorithm, to produce an
 * approximately equivalent shape.
 * 
 */
public abstract class PolylineSimplifier {
    
    protected final ArrayList points;

    public PolylineSimplifier() {
       points = new ArrayList();
    }

    public PolylineSimplifier(ArrayList points) {
        this.points = new ArrayList();
        if (null != points) {
            this.points.addAll(points);
        }
    }

    /**
     * Clears and refills because the field is final; null leaves it empty.
     */
    public final void setPoints(ArrayList points) {
        this.points.clear();
        if (null != points) {
            this.points.addAll(points);
        }
    }

    protected abstract void simplify(ArrayList simplePoints);

    public final ArrayList getSimplified() {
        final ArrayList ret = new ArrayList();

        if (points.size() == 2) {
            ret.addAll(points);
        } else if (points.size() > 2) {
            simplify(ret);
        }

        return ret;
    }
}
