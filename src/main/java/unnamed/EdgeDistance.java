package unnamed;

/**
 * Pair an Edge and a distance value together, ordered by distance.
 */
public final class EdgeDistance implements Comparable {
    
    public Edge edge;
    public double distance;

    public EdgeDistance(Edge e, double d) {
        edge = e;
        distance = d;
    }
    
    @Override
    public final int compareTo(Object other) {
        return Double.compare(distance, ((EdgeDistance) other).distance);
    }
}
