/*
 * A spectral line at a fixed position whose intensity can be added to or replaced; compareTo
 * orders by ascending position, so sorted arrays run from low to high.
 */
package unnamed;

/**
 * processed simulated resonances
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Peak implements Comparable {

    private final float position;
    private float intensity;

    public Peak(float position, float intensity) {
        this.position = position;
        this.intensity = intensity;
    }

    // NmrMultiplet.simulate uses this to add up the contributions that land on the same position.
    public final void addIntensity(float i) {intensity += i;}

    public final float getPosition() {return position;}

    public final float getIntensity() {return intensity;}

    public final void setIntensity(float intensity) { this.intensity = intensity; }

    @Override
    public final int compareTo(Object o) {
        Peak pv = (Peak) o;
        return Float.valueOf(position).compareTo(pv.position);
    }

}
