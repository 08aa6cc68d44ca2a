package unnamed;

public final class PenRecord extends RecordNode {
    public PenRecord() {
        super(new int[]{4, -2, 4});
    }

    /**
     * The style and width arguments are ignored, and zeros are written in their place.
     */
    public PenRecord(int style, ColorRecord color, int width) {
        this();
        addValue(0);
        addChild(color);
        addValue(0);
    }
}
