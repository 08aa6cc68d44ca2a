/*
 * Wraps an already sampled grid of floats instead of a computed function. The constructor records
 * the raw samples and their minimum and maximum, then sample() sizes values from the axis counts
 * and fills them from samples shifted by offset. interpolate reads the raw samples, not values.
 * evaluate is a constant stub because sample() never calls it.
 */
package unnamed;

public final class ScalarField extends Mesh {
    private final float[] samples;
    private float offset = 0.0f;
    private float minValue = Float.POSITIVE_INFINITY;
    private float maxValue = Float.NEGATIVE_INFINITY;

    public ScalarField(float[] data, Axis xAxis, Axis yAxis, Axis zAxis) {
        super(xAxis, yAxis, zAxis);
        this.samples = data;
        this.minValue = Float.POSITIVE_INFINITY;
        this.maxValue = Float.NEGATIVE_INFINITY;
        for (float value : data) {
            this.minValue = Math.min(this.minValue, value);
            this.maxValue = Math.max(this.maxValue, value);
        }
        // offset is still 0 here, so values starts as an element-by-element copy of samples;
        // samples must hold at least the product of the axis counts.
        sample();
    }

    @Override // unnamed.Field3D
    public final float evaluate(float x, float y, float z) {
        return 0.0f;
    }

    @Override // unnamed.Field3D
    public final void sample() {
        this.dims = new int[]{this.xAxis.getCount(), this.yAxis.getCount(), this.zAxis.getCount()};
        this.values = new float[this.dims[0] * this.dims[1] * this.dims[2]];
        applyOffset();
    }

    public final void applyOffset() {
        int index = 0;
        for (int iz = 0; iz < this.dims[2]; iz++) {
            for (int iy = 0; iy < this.dims[1]; iy++) {
                for (int ix = 0; ix < this.dims[0]; ix++) {
                    // A positive offset flips the sign: offset 2 and sample 5 give -3, while
                    // offset -1 and sample 5 give 6.
                    if (this.offset > 0.0f) {
                        this.values[index] = -(this.samples[index] - this.offset);
                    } else {
                        this.values[index] = this.samples[index] - this.offset;
                    }
                    index++;
                }
            }
        }
    }

    // Trilinear interpolation of the raw samples; cells outside the data read as 0.
    public final float interpolate(float x, float y, float z) {
        float gridX = (x - this.xAxis.getStart()) / this.xAxis.getStep();
        float gridY = (y - this.yAxis.getStart()) / this.yAxis.getStep();
        float gridZ = (z - this.zAxis.getStart()) / this.zAxis.getStep();
        // floor rather than a cast, so negative grid coordinates pick the cell below; the
        // fractions passed on lie in [0, 1).
        int cellX = (int) Math.floor(gridX);
        int cellY = (int) Math.floor(gridY);
        int cellZ = (int) Math.floor(gridZ);
        return GeomUtils.trilinearLerp(sampleAt(cellX, cellY, cellZ), sampleAt(cellX + 1, cellY, cellZ), sampleAt(cellX, cellY + 1, cellZ), sampleAt(cellX + 1, cellY + 1, cellZ), sampleAt(cellX, cellY, cellZ + 1), sampleAt(cellX + 1, cellY, cellZ + 1), sampleAt(cellX, cellY + 1, cellZ + 1), sampleAt(cellX + 1, cellY + 1, cellZ + 1), gridX - cellX, gridY - cellY, gridZ - cellZ);
    }

    private float sampleAt(int ix, int iy, int iz) {
        // Same x-fastest flat layout as values; any flat position outside the array reads as 0.
        int index = ix + (this.xAxis.getCount() * (iy + (this.yAxis.getCount() * iz)));
        if (index < 0 || index >= this.samples.length) {
            return 0.0f;
        }
        return this.samples[index];
    }

    public final float[] getSamples() {
        return this.samples;
    }

    /**
     * Only stores the value; values reflects it after a following applyOffset call.
     */
    public final void setOffset(float offset) {
        this.offset = offset;
    }
}
