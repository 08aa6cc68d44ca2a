/*
 * Moves a slider panel's slider to match the integer typed into its number field, on every key
 * release.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.measure.unit.NonSI;

final class SliderKeyScaler implements KeyListener {

    private int scale;
    private SliderField owner;

    SliderKeyScaler(final SliderField owner, final int scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        // updating2 stays true across setValue so the resulting slider change leaves the field's
        // text as typed.
        owner.updating2 = true;
        // With a unit, the typed number is first converted to pixels and then multiplied by scale.
        // With no unit, 7 at scale 10 puts the slider at 70.
        owner.slider.setValue((int) Math.round(owner.unit != null ? owner.unit.getUnit().getConverterTo(NonSI.PIXEL).
                convert((double) owner.intField.getValue().intValue()) * (double) scale : (double) (owner.intField.getValue().intValue() * scale)));
        owner.updating2 = false;
    }

    @Override
    public final void keyTyped(final KeyEvent keyevent) {
    }

}
