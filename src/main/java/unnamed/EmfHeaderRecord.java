/*
 * Header record layout: two children, nine values, then two children.
 */
package unnamed;

public final class EmfHeaderRecord extends RecordNode {
    public EmfHeaderRecord() {
        super(new int[]{-2, -2, 4, 4, 4, 4, 2, 2, 4, 4, 4, -2, -2});
    }
}
