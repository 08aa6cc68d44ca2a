/*
 * Groups the radio button, spinner and label of one row of an RgbColorPanel and wires the spinner
 * and radio to the panel's shared listeners; the slider field is left null here.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

final class SpinnerRow {
    JSlider slider;
    JSpinner spinner;
    JRadioButton radio;
    JLabel label;
    private RgbColorPanel owner;

    public SpinnerRow(RgbColorPanel rgbColorPanel, String labelText, int maximum) {
        this.owner = rgbColorPanel;
        this.radio = new JRadioButton();
        // Values run from 0 to maximum, starting at 0, and the arrows step by 5.
        this.spinner = new JSpinner(new SpinnerNumberModel(0, 0, maximum, 5));
        this.spinner.addChangeListener(rgbColorPanel.spinnerChangeListener);
        this.label = new JLabel(labelText);
        this.radio.addActionListener(rgbColorPanel.radioActionListener);
    }

    public final void setSpinnerValue(int value) {
        if (this.spinner != null) {
            this.spinner.setValue(value);
        }
    }

    public final int getMaximum() {
        // Reads back the upper bound passed to the constructor, stored in the model as a boxed
        // Integer.
        return ((Number)((SpinnerNumberModel)this.spinner.getModel()).getMaximum()).intValue();
    }

    public final boolean containsComponent(Object comp) {
        // Identity comparison; while slider is unset, a null argument also matches.
        return comp == this.slider || comp == this.spinner || comp == this.radio || comp == this.label;
    }

    public final int getValue() {
        return ((Number)this.spinner.getValue()).intValue();
    }
}
