/*
 * Record of two values, width then height, in the order added.
 */
package unnamed;

public final class SizeRecord extends RecordNode {
    public SizeRecord() {
        super(new int[]{4, 4});
    }

    public SizeRecord(int width, int height) {
        this();
        addValue(width);
        addValue(height);
    }
}
