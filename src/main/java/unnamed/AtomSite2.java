package unnamed;

/**
 * A point of a residue that a cartoon is drawn through, as its three coordinates.
 */
public final class AtomSite2 {
    /**
     * All three coordinates are final, so a site never changes after it is made.
     */
    private final float x;
    private final float y;
    private final float z;

    public AtomSite2(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final float x() {
        return this.x;
    }

    public final float y() {
        return this.y;
    }

    public final float z() {
        return this.z;
    }
}
