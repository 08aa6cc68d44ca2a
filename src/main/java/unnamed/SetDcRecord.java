/*
 * Three-value record layout; FontWriter writes it with all three zero.
 */
package unnamed;

public final class SetDcRecord extends RecordNode {
    public SetDcRecord() {
        super(new int[]{4, 4, 4});
    }
}
