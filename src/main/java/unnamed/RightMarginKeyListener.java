/*
 * Applies a right margin typed into the margins panel. On each key release, the field's number is
 * converted from the unit picked in the panel's combo box to whole pixels. It is then capped at
 * half the page width, stored in the shared render options and passed to the panel's applyChange.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

final class RightMarginKeyListener implements KeyListener {

    private MarginsPanel owner;

    RightMarginKeyListener(final MarginsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        final UnitConverter converter;
        int val = (int)Math.round((converter = ((Unit)
                owner.unitCombo.getSelectedItem()).getConverterTo(NonSI.PIXEL)).
                convert(owner.rightField.getValue().doubleValue()));
        // Integer division sets the cap: a page width of 851 pixels stops the margin at 425. The
        // field is then rewritten in the chosen unit so it shows the clamped amount.
        if(val > DefaultRenderOptions.instance.pageWidth.value / 2) {
            val = DefaultRenderOptions.instance.pageWidth.value / 2;
            final UnitConverter inverse = converter.inverse();
            owner.rightField.setText(Double.toString(inverse.convert(val)));
        }
        DefaultRenderOptions.instance.marginRight.value = val;
        owner.applyChange(DefaultRenderOptions.instance.marginRight);
    }

    @Override
    public final void keyTyped(final KeyEvent e) {
    }

}
