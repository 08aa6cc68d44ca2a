/*
 * Samples an abstract scalar function over a regular 3-D grid into a flat float array. initAxes or
 * the constructor supply the axes; sample() turns their counts into dims and calls evaluate at
 * every grid point. getValues, getDims and the axis getters then expose the result. Values are
 * stored with x varying fastest, then y, then z.
 */
package unnamed;

import java.util.stream.IntStream;

public abstract class Field3D {
    protected Axis xAxis;
    protected Axis yAxis;
    protected Axis zAxis;
    protected int[] dims;
    protected float[] values;

    public Field3D() {
    }

    public Field3D(Axis xAxis, Axis yAxis, Axis zAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.zAxis = zAxis;
    }

    protected final void initAxes(float[] points, int desired) {
        // points holds min/max pairs for x, y and z; one shared step is the smallest extent
        // divided by desired. Example: extents 10, 4 and 8 with desired 2 give step 2 and counts
        // 5, 2 and 4.
        float step = Math.min(points[1] - points[0], Math.min(points[3] - points[2], points[5] - points[4])) / desired;
        this.xAxis = new Axis(points[0], points[1], step);
        this.yAxis = new Axis(points[2], points[3], step);
        this.zAxis = new Axis(points[4], points[5], step);
    }

    public void sample() {
        this.dims = new int[]{this.xAxis.getCount(), this.yAxis.getCount(), this.zAxis.getCount()};
        this.values = new float[this.dims[0] * this.dims[1] * this.dims[2]];
        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            // On this path evaluate runs on several threads at once, so subclasses must tolerate
            // concurrent calls.
            IntStream.range(0, this.dims[0] * this.dims[1] * this.dims[2]).parallel().forEach(cell -> {
                // Decodes the flat cell into grid indices, e.g. dims 5×2×4 and cell 13 give ix 3,
                // iy 0, iz 1.
                int ix = cell % this.dims[0];
                int iy = (cell / this.dims[0]) % this.dims[1];
                int iz = cell / (this.dims[0] * this.dims[1]);
                this.values[cell] = evaluate(this.xAxis.getStart() + (ix * this.xAxis.getStep()), this.yAxis.getStart() + (iy * this.yAxis.getStep()), this.zAxis.getStart() + (iz * this.zAxis.getStep()));
            });
            return;
        }
        // The sequential path visits cells in the same x-fastest order, advancing coordinates by
        // adding the step.
        int index = 0;
        float z = this.zAxis.getStart();
        for (int iz = 0; iz < this.dims[2]; iz++) {
            float y = this.yAxis.getStart();
            for (int iy = 0; iy < this.dims[1]; iy++) {
                float x = this.xAxis.getStart();
                for (int ix = 0; ix < this.dims[0]; ix++) {
                    this.values[index] = evaluate(x, y, z);
                    index++;
                    x += this.xAxis.getStep();
                }
                y += this.yAxis.getStep();
            }
            z += this.zAxis.getStep();
        }
    }

    public abstract float evaluate(float x, float y, float z);

    public final float[] getValues() {
        return this.values;
    }

    public final Axis getXAxis() {
        return this.xAxis;
    }

    public final Axis getYAxis() {
        return this.yAxis;
    }

    public final Axis getZAxis() {
        return this.zAxis;
    }

    public final Axis getAxis(int axisIndex) {
        switch (axisIndex) {
            case 0:
                return this.xAxis;
            case 1:
                return this.yAxis;
            case 2:
                return this.zAxis;
            default:
                // Any index other than 0, 1 or 2 yields null.
                return null;
        }
    }

    public final int[] getDims() {
        return this.dims;
    }
}
