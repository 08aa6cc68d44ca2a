/*
 * Thins a polyline when its mean spacing is below minSpacing. It keeps the first and last points
 * and every interior point whose index is a multiple of a ratio derived from that spacing.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Thins out points whose average spacing is below a minimum spacing.
 */
public final class SpacingReducer extends PolylineSimplifier {

    private float minSpacing = 5f;

    
    public SpacingReducer() {
        super();
    }

    public SpacingReducer(ArrayList points) {
        super(points);
    }

    @Override
    protected final void simplify(ArrayList s) {
        s.addAll(points);
        float averageDistance = 0f;
        for (int i = 1; i < s.size(); i++) {
            averageDistance += ((Point2f) s.get(i - 1)).distance((Point2f) s.get(i));
        }
        // Divides by the point count, not the segment count: five points one unit apart give 4 / 5
        // = 0.8 and a ratio of ceil(5 / 0.8) = 7, so indices 1 to 3 all go. Removal runs from the
        // end so that earlier indices keep their meaning.
        averageDistance /= s.size();
        if (averageDistance < minSpacing) {
            int ratio = (int) Math.ceil(minSpacing / averageDistance);
            for (int i = s.size() - 2; i > 0; i--) {
                if (i % ratio != 0) {
                    s.remove(i);
                }
            }
        }
    }
    
    public final void resetMinSpacing(int spacing) {
        this.minSpacing = 5f;
    }
}
