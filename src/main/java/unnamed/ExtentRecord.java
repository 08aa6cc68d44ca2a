/*
 * Two-value record layout, filled by FontWriter with scaled width, height.
 */
package unnamed;

public final class ExtentRecord extends RecordNode {
    public ExtentRecord() {
        super(new int[]{4, 4});
    }
}
