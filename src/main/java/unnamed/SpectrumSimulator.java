/*
 * Turns peaks into one sampled curve. Each peak is drawn as 501 points of a Gaussian or Lorentzian
 * spaced lineWidth/50 apart, centred on its position. All curves are then placed on one shared
 * grid from the lowest to the highest sample and summed, giving rows of {position, intensity}.
 */
package unnamed;

import java.util.ArrayList;

/**
 * converter from Peaks to a sampled line shape
 *
 */
public final class SpectrumSimulator {

    private boolean lorentzian = false;
    private float lineWidth = 1;

    /**
     * The same spacing generateSpectrum uses; the default width of 1 gives 0.02.
     */
    public final float getStep() {
        return lineWidth / 50f;
    }

    public final float[][] generateSpectrum(Peak[] peaks) {
        float step = lineWidth / 50f;
        ArrayList<float[][]> entries = new ArrayList<>(peaks.length);
        float min = Float.POSITIVE_INFINITY, max = Float.NEGATIVE_INFINITY;
        for (Peak p : peaks) {
            float position = p.getPosition();
            float intensity = p.getIntensity();
            // width parameter derived from the line width taken as full width at half maximum
            float sigma = (float) (lineWidth / 2.0 / Math.sqrt(-2.0 * Math.log(0.5)));
            // 250 steps on each side of the centre reach 5 line widths each way.
            float[][] entry = new float[501][2];
            for (int i = 0; i < entry.length; i++) {
                // At i = 250 the sample falls exactly on the peak position.
                entry[i][0] = position - (250 - i) * step;
                entry[i][1] = (lorentzian ? LineShapes.lorentzian(position, sigma, entry[i][0], 0)
                        : LineShapes.gaussian(position, sigma, entry[i][0], 0)) * intensity;
            }
            entries.add(entry);
            min = Math.min(min, entry[0][0]);
            max = Math.max(max, entry[entry.length - 1][0]);
        }
        if (entries.isEmpty()) {
            // With no peaks the result is an empty array.
            return new float[0][2];
        }
        float[][] rv;
        (rv = new float[Math.round((max - min) / step) + 1][2])[0][0] = min;
        for (int i = 1; i < rv.length; i++) {
            rv[i][0] = rv[i-1][0] + step;
        }
        for (float[][] entry : entries) {
            // Rounding snaps each curve to the nearest grid point, absorbing the float drift of
            // the stepped grid.
            int offset = Math.round((entry[0][0] - min) / step);
            for (int i = 0; i < entry.length; i++) {
                rv[i + offset][1] += entry[i][1];
            }
        }
        return rv;
    }

    public final void setLorentzian(boolean l) { lorentzian = l; }

    /**
     * Changes both the peak width and the sample spacing for later calls.
     */
    public final void setLineWidth(float w) {
        lineWidth = w;
    }

}
