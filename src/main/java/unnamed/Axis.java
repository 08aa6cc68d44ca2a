/*
 * Describes one regularly spaced grid axis, built either from start, end and step or from start,
 * step and a fixed sample count.
 */
package unnamed;

public final class Axis {
    private final float start;
    private final float end;
    private final float step;
    /**
     * -1 marks an axis built from a range; getCount then derives the count and getFixedCount
     * returns -1.
     */
    private int count = -1;

    public Axis(float start, float end, float step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public Axis(float start, float step, int count) {
        this.start = start;
        this.step = step;
        this.count = count;
        this.end = start + (step * count);
    }

    public final float getStart() {
        return this.start;
    }

    public final float getStep() {
        return this.step;
    }

    public final int getCount() {
        if (this.count != -1) {
            return this.count;
        }
        // Rounds up, e.g. start 0, end 1, step 0.3 gives ceil(3.33) = 4 samples.
        return (int) Math.ceil((this.end - this.start) / this.step);
    }

    public final int getFixedCount() {
        return this.count;
    }

    /**
     * The lowest coordinate of the axis (steps are positive), where the first sample lies.
     */
    public final float getMin() {
        return this.start;
    }
}
