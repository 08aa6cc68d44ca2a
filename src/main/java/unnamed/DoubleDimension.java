/*
 * Stores a width and height as doubles for the Dimension2D API; values are kept exactly as given,
 * including negative ones, with no rounding to int.
 */
package unnamed;

import java.awt.geom.Dimension2D;

/**
 * Double precision version of Dimension
 */
public final class DoubleDimension extends Dimension2D {
    private double width;
    private double height;

    public DoubleDimension(final double width, final double height) {
        setSize(width, height);
    }

    @Override
    public final double getHeight() {
        return height;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    public final void setSize(final double width, final double height) {
        this.width = width;
        this.height = height;
    }
}
