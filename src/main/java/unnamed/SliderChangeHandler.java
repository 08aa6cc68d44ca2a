/*
 * Turns slider movement into a setting value. The integer position is divided by the scale and,
 * for angle or percent sliders, turned into radians or a fraction. The result is written into
 * whichever setting the panel binds, shown in its number field and passed to the panel's
 * applyChange.
 */
package unnamed;

import javax.measure.unit.NonSI;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderChangeHandler implements ChangeListener {

    private int scale;
    private boolean degrees;
    private boolean percent;
    private SliderField owner;

    SliderChangeHandler(final SliderField owner, final int scale, final boolean degrees,
                        final boolean percent) {
        this.owner = owner;
        this.scale = scale;
        this.degrees = degrees;
        this.percent = percent;
    }

    @Override
    public final void stateChanged(final ChangeEvent e) {
        // Changes made while panels are refreshed from their settings are ignored so they do not
        // write back.
        if (BasePanel.updating)
            return;
        int value = owner.slider.getValue();
        // With zero disallowed, position 0 counts as 1, which is 0.1 at scale 10.
        if (!owner.allowZero && value == 0)
            value = 1;
        // Example: position 25 at scale 10 gives 2.5, stored as about 0.0436 for an angle slider
        // or 0.025 for a percent slider.
        final float dValue = (float) value / scale;
        final float toApply = degrees ? (float) Math.toRadians((double) dValue) :
                percent ? dValue / 100F : dValue;
        final String labelText =
                owner.unit != null ? Helpers.numberFormatter.format(NonSI.PIXEL.getConverterTo(owner.unit.getUnit()).convert(dValue)) : Helpers.numberFormatter.format(dValue);
        if (owner.floatValue != null) {
            owner.floatValue.value = toApply;
            // Skipped while a key listener is moving the slider, so text being typed is not
            // overwritten.
            if (!owner.updating2)
                owner.floatField.setText(labelText);
        }
        if (owner.intValue != null) {
            // The cast truncates, so 2.5 is stored as 2.
            owner.intValue.value = (int) toApply;
            if (!owner.updating2)
                owner.intField.setText(labelText);
        }
        if(owner.showUnits) {
            if(owner.target instanceof Workspace)
                ((Workspace)owner.target).resetTool();
        }
        owner.applyChange(owner.intValue == null ? (Setting)owner.floatValue : (Setting)owner.intValue);
    }

}
