/*
 * Ties a row's slider to its value field and label: each change writes the slider position, in
 * hundredths, back as text and then asks the owning tool to update the multiplet.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderChangeListener implements ChangeListener {

    private JSlider slider;
    private JLabel label;
    private Multiplet parameter;

    SliderChangeListener(Multiplet multiplet, JSlider slider, JLabel label) {
        this.parameter = multiplet;
        this.slider = slider;
        this.label = label;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        double value = slider.getValue() / 100.0; // e.g. 45.7

        // A slider position of 457 becomes 4.57 in both the value field and the label.
        parameter.valueField.setText(Helpers.numberFormatter.decimalFormat.format(value));
        label.setText(Helpers.numberFormatter.decimalFormat.format(value));
        parameter.owner.updateMultiplet();
    }
}
