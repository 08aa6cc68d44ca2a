package unnamed;

import java.awt.Color;

public final class ColorRecord extends RecordNode {
    public ColorRecord() {
        super(new int[]{1, 1, 1, 1});
    }

    /**
     * Each RGB component in 0..1 is scaled to 0..255, then a zero pad byte follows. Example: 0.5
     * becomes round(127.5) = 128.
     */
    public ColorRecord(Color color) {
        this();
        float[] components = new float[3];
        color.getRGBColorComponents(components);
        addValue(Math.round(255 * components[0]));
        addValue(Math.round(255 * components[1]));
        addValue(Math.round(255 * components[2]));
        addValue(0);
    }

    /**
     * The red, green and blue arguments fill the first three byte fields, then a zero pad byte
     * follows.
     */
    public ColorRecord(int red, int green, int blue) {
        this();
        addValue(red);
        addValue(green);
        addValue(blue);
        addValue(0);
    }
}
