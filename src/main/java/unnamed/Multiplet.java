/*
 * Holds one row of multiplet input: a spin choice, a count field and a numeric value field,
 * numbered by a zero-based index that is shown one-based. The owning tool lays rows out with addTo
 * and reads them through the getters, isActive and compareTo. It can also add a slider per row
 * with addSliderTo; moving that slider rewrites the value field through SliderChangeListener and
 * asks the owner to update. A new row starts at spin 1/2, count 1 and value 0, so it is inactive
 * until a non-zero value is entered.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

final class Multiplet implements Comparable {
    final MultipletTool owner;

    /**
     * Spin values in steps of one half; the combo index is twice the spin minus one, so index 0 is
     * 1/2 and index 8 is 9/2.
     */
    private static final String[] SPIN_LABELS = new String[]{"1/2", "1", "3/2", "2", "5/2", "3", "7/2", "4", "9/2"};
    protected final JComboBox spinBox;
    private final IntegerTextField numberField;
    final NumericTextField valueField;
    private final int index;

    public Multiplet(MultipletTool owner, int index) {
        this.owner = owner;
        this.index = index;
        this.spinBox = new JComboBox(SPIN_LABELS);
        this.numberField = new IntegerTextField(2);
        this.valueField = new NumericTextField(6);

        setValues(0, "1", "0");
    }

    public final void addTo(JPanel panel, GridConstraints grid) {
        panel.add(ButtonBarFactory.createStyledLabel(Integer.toString(index + 1), "h4"), grid.nextRow());
        panel.add(spinBox, grid.nextCell());

        int fill = grid.fill;

        // The count and value fields are added without stretching, and the caller's fill is
        // restored afterwards so later rows are laid out as before.
        grid.fill = GridBagConstraints.NONE;

        panel.add(numberField, grid.nextCell());
        panel.add(valueField, grid.nextCell());

        grid.fill = fill;
    }

    @Override
    public final int compareTo(Object obj) {
        if (obj instanceof Multiplet) {
            Multiplet c = (Multiplet) obj;

            // Compares the other row's value against this one, reversing the natural order: with
            // this row at 2 and the other at 5 the result is positive, so rows sort by descending
            // value.
            Double invertLeft = Double.valueOf(c.valueField.getValue().doubleValue());
            Double invertRight = Double.valueOf(valueField.getValue().doubleValue());

            return invertLeft.compareTo(invertRight);
        } else {
            throw new ClassCastException("A ParameterContainer object is expected.");
        }
    }

    public final NumericTextField getValueField() {
        return this.valueField;
    }

    public final IntegerTextField getNumberField() {
        return this.numberField;
    }

    public final JComboBox getSpinBox() {
        return this.spinBox;
    }

    public final boolean isActive() {
        // A row counts only if its count is above zero and its value is non-zero.
        if (numberField.getValue().intValue() > 0 && valueField.getValue().doubleValue() != 0) {
            return true;
        } else {
            return false;
        }
    }

    public final void addSliderTo(JPanel panel, GridConstraints grid) {
        // The slider works in hundredths and spans ten units either side of the current value: a
        // value of 4.57 gives 457, with limits -543 and 1457 and a major tick every whole unit.
        int min = (int) (valueField.getValue() * 100);
        JSlider slider = new JSlider(JSlider.HORIZONTAL, min - 1000, min + 1000, min);
        slider.setPaintTrack(true);
        slider.setPaintTicks(true);
        slider.setMajorTickSpacing(100);
        slider.setMinorTickSpacing(50);
        String label = "<html><b>Spin</b>: " + SPIN_LABELS[spinBox.getSelectedIndex()] + " <b>Number</b>: " + numberField.getValue() + "</html>";
        grid.anchor = GridBagConstraints.LINE_END;
        panel.add(new JLabel(label), grid);
        GridConstraints sliderGrid = grid.nextCell();
        sliderGrid.anchor = GridBagConstraints.LINE_END;
        panel.add(slider, sliderGrid);
        JLabel value = new JLabel(Helpers.numberFormatter.decimalFormat.format(valueField.getValue()));
        value.setPreferredSize(new Dimension(50, 40));
        panel.add(value, grid.nextCell());
        grid.nextRow();
        slider.addChangeListener(new SliderChangeListener(this, slider, value));
    }

    /**
     * Set the selection and the text of the fields to the specified values.
     *
     * @param spinIndex Index of the spin drop-down.
     * @param number Text of the number field.
     * @param value Text of the value field.
     */
    public final void setValues(int spinIndex, String number, String value) {
        this.spinBox.setSelectedIndex(spinIndex);
        this.numberField.setText(number);
        valueField.setText(value);
    }

    @Override
    public final String toString() {
        return spinBox.getSelectedIndex() + ":" + numberField.getText() + ":" + valueField.getText();
    }

    /** The row's fields under the names the tool reads them by (as isActive, getSpinBox, getNumberField, getValueField). */
    public final boolean isIncluded() {
        return isActive();
    }
}
