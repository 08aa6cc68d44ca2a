package unnamed;

public final class BrushRecord extends RecordNode {
    public BrushRecord() {
        super(new int[]{4,
                -2,
                -2});
    }

    /**
     * The color argument is written as a point child.
     */
    public BrushRecord(int style,
                       PointRecord color,
                       ColorRecord hatch) {
        this();
        addValue(style);
        addChild(color);
        addChild(hatch);
    }
}
