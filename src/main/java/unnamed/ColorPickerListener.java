/*
 * Copies each colour the chooser reports into the shared ColorProperty, whether it arrives through
 * setColor or colorChanged, so the caller reads the choice from target.value.
 */
package unnamed;

import java.awt.Color;

final class ColorPickerListener implements ColorListener {

    private ColorProperty target;

    ColorPickerListener(ColorProperty target) {
        this.target = target;
    }

    @Override
    public final void setColor(Color color) {
        target.value = color;
    }

    @Override
    public final void colorChanged(Color color) {
        setColor(color);
    }
}
