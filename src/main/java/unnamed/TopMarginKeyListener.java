package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

/**
 * Converts the typed top margin to pixels and stores it, capped at half the page height.
 */
final class TopMarginKeyListener implements KeyListener {

    private MarginsPanel owner;

    TopMarginKeyListener(final MarginsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        final UnitConverter converter;
        // Rounded to whole pixels, e.g. 0.5 inch at 96 pixels per inch gives 48.
        int val = (int)Math.round((converter = ((Unit)
                owner.unitCombo.getSelectedItem()).getConverterTo(NonSI.PIXEL)).
                convert(owner.topField.getValue().doubleValue()));
        // When capped, the field is rewritten in the chosen unit so it shows the value actually
        // stored.
        if(val > DefaultRenderOptions.instance.pageHeight.value / 2) {
            val = DefaultRenderOptions.instance.pageHeight.value / 2;
            final UnitConverter inverse = converter.inverse();
            owner.topField.setText(Double.toString(inverse.convert(val)));
        }
        // Stored before applyChange so listeners see the new value.
        DefaultRenderOptions.instance.marginTop.value = val;
        owner.applyChange(DefaultRenderOptions.instance.marginTop);
    }

    @Override
    public final void keyTyped(final KeyEvent e) {
    }

}
