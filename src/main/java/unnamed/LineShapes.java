package unnamed;

/**
 * Peak line shapes for simulated spectra: the height at x of a peak centred at center, 1 at the
 * centre, plus the given baseline.
 */
final class LineShapes {

    private LineShapes() {
    }

    /** A Gaussian of standard deviation sigma. */
    static float gaussian(float center, float sigma, float x, float baseline) {
        float d = x - center;
        // With sigma 0 this is NaN at the centre and 0 elsewhere.
        return (float) Math.exp(-d * d / (2.0 * sigma * sigma)) + baseline;
    }

    /**
     * A Lorentzian with the same full width at half maximum as the Gaussian of standard deviation
     * sigma.
     */
    static float lorentzian(float center, float sigma, float x, float baseline) {
        // gamma is the half width at half maximum, sigma times about 1.177; for sigma 1 both
        // shapes have a full width of about 2.355.
        double gamma = sigma * Math.sqrt(2.0 * Math.log(2.0));
        double d = x - center;
        return (float) (gamma * gamma / (d * d + gamma * gamma)) + baseline;
    }
}
