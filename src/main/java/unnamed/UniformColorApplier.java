/*
 * Fills every element's color slot with one color, then repaints the shared grid and resets the
 * frame. Live changes go through the same path, so the grid follows the chooser while it is open.
 */
package unnamed;

import java.awt.Color;
import java.util.Arrays;

final class UniformColorApplier implements ColorListener {
    @Override
    public final void setColor(Color newColor) {
        Arrays.fill(ElementColors.elementColors, newColor);
        CustomColorSetDialog.colorGrid.repaint();
        owner.listener.reset();
    }

    @Override
    public final void colorChanged(Color newColor) {
        setColor(newColor);
    }

    UniformColorApplier(UniformButtonListener owner) {
        this.owner = owner;
    }

    private UniformButtonListener owner;
}
