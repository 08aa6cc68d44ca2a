package unnamed;

public final class PenRecord extends RecordNode {
    public PenRecord() {
        super(new int[]{4, -2, 4});
    }

    /**
     * The style, the colour and the width are written in that order.
     */
    public PenRecord(int style, ColorRecord color, int width) {
        this();
        addValue(style);
        addChild(color);
        addValue(width);
    }
}
