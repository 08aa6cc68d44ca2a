/*
 * Builds a labelled slider row bound to one int or float setting: a caption row with two small
 * labels, the slider, a numeric entry field and an optional unit label. The slider works in
 * integer positions equal to the value times scale. SliderChangeHandler maps positions back into
 * the setting, the key scalers map typed numbers to positions, and update() pushes the setting's
 * value into the slider and field. The shared updating2 flag marks slider moves made from the
 * keyboard so typed text is left alone.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.measure.unit.NonSI;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

public final class SliderField extends BasePanel {

    JSlider slider;
    NumericTextField floatField;
    IntegerTextField intField;
    JLabel label;
    /**
     * Initialization sets exactly one of floatValue and intValue, chosen by the setting's type.
     * The other stays null and decides which number field exists.
     */
    FloatProperty floatValue;
    IntSetting intValue;

    private int scale;
    private boolean degrees;
    /**
     * Read by SliderChangeHandler; when false, a slider position of zero is treated as 1.
     */
    boolean allowZero;
    boolean showUnits;
    private boolean percent;
    /**
     * Raised by the key scalers around their slider updates so SliderChangeHandler leaves the
     * field being typed in untouched.
     */
    boolean updating2;

    /**
     * Starts at the clamped initial value and is refreshed by ChangeListenerWrapper before a value
     * listener runs.
     */
    float lastValue = -1F;

    /**
     * Null for angle and percent sliders, and whenever a constructor passes no combo box to
     * initialize.
     */
    UnitComboBox unit;

    public SliderField(final Setting setting, final int min, final int maximum,
                       final String label1, final String label2, final int scale, final UnitComboBox unit,
                       final boolean degrees, final boolean percent) {
        initialize(setting, min, maximum, label1, label2, scale, null, degrees, percent);
    }

    public SliderField(final WidgetDialog dialog, final Setting setting, final int min,
                       final int maximum, final String label1, final String label2, final int scale, final UnitComboBox _unit,
                       final boolean degrees, final boolean percent) {
        super(dialog);
        initialize(setting, min, maximum, label1, label2, scale, null, degrees, percent);
    }

    public SliderField(final AppFrame appFrame, final Setting setting, final int min,
                       final int maximum, final String label1, final String label2, final int scale, final UnitComboBox _unit,
                       final boolean degrees, final boolean percent) {
        super(appFrame);
        initialize(setting, min, maximum, label1, label2, scale, _unit, degrees, percent);
    }

    private void initialize(final Setting setting, final int min, final int maximum,
                            String label1, String label2, final int scale, UnitComboBox unit,
                            final boolean degrees, final boolean percent) {
        // Only plain lengths keep a combo box; angle and percent sliders never do.
        if (!degrees && !percent) {
            this.unit = unit;
        }
        // The slider's bounds are scaled integer steps, and dividing by scale gives the setting's
        // range. For example, 0 to 1000 at scale 10 becomes 0 to 100, or 0 to 1 for a percent
        // slider.
        float minimum = (float) min / (float) scale;
        float maxim = (float) maximum / (float) scale;
        if (percent) {
            minimum /= 100F;
            maxim /= 100F;
        }
        if (setting instanceof IntSetting) {
            intValue = (IntSetting) setting;
            // An out-of-range setting is clamped before the slider is built; for an int setting
            // the cast truncates a fractional bound.
            if (intValue.value < minimum) {
                intValue.value = (int) minimum;
            } else if (intValue.value > maxim) {
                intValue.value = (int) maxim;
            }
            lastValue = (float) intValue.value;
            slider = new JSlider(SwingConstants.HORIZONTAL, min, maximum, intValue.value * scale);
            intField = new IntegerTextField(3);
            intField.setRejectSign(true);
            intField.addKeyListener(new SliderKeyScaler(this, scale));
        } else {
            floatValue = (FloatProperty) setting;
            if (floatValue.value < minimum) {
                floatValue.value = minimum;
            } else if (floatValue.value > maxim) {
                floatValue.value = maxim;
            }
            lastValue = floatValue.value;
            // A rounded starting position below min falls back to min.
            slider = new JSlider(SwingConstants.HORIZONTAL, min, maximum, Math.round(floatValue.value * scale) >= min ? Math.round(floatValue.value * scale) : min);
            floatField = new NumericTextField(3);
            floatField.setRejectSign(true);
            floatField.addKeyListener(new SliderKeyScalerDouble(this, scale));
        }
        this.scale = scale;
        this.degrees = degrees;
        this.percent = percent;
        // Whenever the combo fires an action, the field is refreshed. A read-only combo
        // additionally gets a listener that commits each choice as its new unit.
        if (this.unit != null) {
            this.unit.addActionListener(new SliderActionUpdater(this, degrees));
            if (this.unit.isReadOnly()) {
                this.unit.addSelectionListener();
            }
        }
        // The label is built when there is no combo box or the combo is not read-only. It shows a
        // degree sign, a percent sign, an angstrom sign for an AppContext target, or the word
        // pixel.
        if (this.unit == null || !this.unit.isReadOnly()) {
            label = new JLabel(degrees ? UnicodeCharacter.DEGREE_SIGN.toString() : percent ? "%" : target instanceof AppContext ? "\u212b" : "pixel");
            label.putClientProperty("FlatLaf.styleClass", "mini");
        }
        slider.setPreferredSize(new Dimension(150, slider.getPreferredSize().height));
        slider.addChangeListener(new SliderChangeHandler(this, scale, degrees, percent));
        setLayout(new GridBagLayout());
        final GridConstraints gc;
        final JPanel p2;
        (p2 = new JPanel(new GridBagLayout())).setOpaque(false);
        final JLabel l1 = ButtonBarFactory.createLabel(label1, "mini");

        gc = new GridConstraints();
        gc.anchor = GridConstraints.LINE_START;
        // The captions sit in their own panel, with a 10-pixel strut between them, so label2 can
        // be anchored at the line end.
        p2.add(l1, gc.copy());
        final Component strut = Box.createHorizontalStrut(10);
        // each cell is laid out with the constraints returned for it
        GridConstraints cell = gc.nextCell();
        cell.fill = GridConstraints.HORIZONTAL;
        cell.weighty = 0d;
        p2.add(strut, cell);
        final JLabel l2 = ButtonBarFactory.createLabel(label2, "mini");
        l2.setHorizontalAlignment(SwingConstants.RIGHT);
        cell = gc.nextCell();
        cell.anchor = GridConstraints.LINE_END;
        p2.add(l2, cell.copy());
        // After nextRow, the caption panel and the slider are added, then a 1-pixel strut, the
        // number field with no horizontal weight and, if present, the unit label.
        gc.nextRow();
        gc.fill = GridConstraints.HORIZONTAL;
        add(p2, gc);
        gc.anchor = GridConstraints.LINE_END;
        add(slider, gc);
        add(Box.createHorizontalStrut(1), gc.nextCell().copy());
        final AbstractNumberField field = intField == null ? floatField : intField;
        cell = gc.nextCell();
        cell.weightx = 0D;
        add(field, cell);
        if (label != null) {
            cell = gc.nextCell();
            cell.anchor = GridConstraints.LINE_START;
            add(label, cell.copy());
        }
        // Syncs the slider and field with the clamped setting. This also resets the starting
        // position for percent and angle sliders, whose positions use hundredths or degrees.
        update();
    }

    public final void setUnitText(final String unitText) {
        label.setText(unitText);
    }

    public final void setShowUnits(final boolean flag) {
        this.showUnits = true;
    }

    public final void setAllowZero(final boolean flag) {
        allowZero = flag;
    }

    @Override
    public final void setEnabled(final boolean flag) {
        super.setEnabled(flag);
        if (floatField != null)
            floatField.setEnabled(flag);
        if (intField != null)
            intField.setEnabled(flag);
        slider.setEnabled(flag);
        if (label != null)
            label.setEnabled(flag);
        // Only a read-only combo box is enabled or disabled together with the slider.
        if (unit != null && unit.isReadOnly()) {
            unit.setEnabled(flag);
        }
    }

    /**
     * The listener at index 0 is removed, the wrapper is added, and then that listener is added
     * back, so the wrapper is registered ahead of it. The wrapper records lastValue before calling
     * the caller's listener.
     */
    public final void addValueListener(final ChangeListener changelistener) {
        final ChangeListener cs = slider.getChangeListeners()[0];
        slider.removeChangeListener(cs);
        slider.addChangeListener(new ChangeListenerWrapper(this, changelistener));
        slider.addChangeListener(cs);
    }

    @Override
    public final void update() {
        // Maps the setting to a slider position: an angle goes from radians to degrees, a percent
        // from a fraction to hundredths, then the result is multiplied by scale. Example: 0.25 on
        // a percent slider at scale 10 gives position 250 and text 25.
        final float value = floatValue == null ? (float) intValue.value : floatValue.value;
        final int frac =
                (int) Math.round(degrees ? Math.toDegrees(value) * scale : value * scale * (percent ? 100 : 1));
        String labelText = Helpers.numberFormatter.format(
                degrees ? Math.toDegrees((double) value) :
                        percent ? (double) (value * 100F) : (double) value);
        // For any unit other than pixels, the shown text is the raw value passed through the
        // combo's converter.
        if (unit != null && unit.getUnit() != NonSI.PIXEL) {
            labelText = Helpers.numberFormatter.format(unit.getConverter().convert(value));
        }
        // A changed position fires SliderChangeHandler, which returns early only while
        // BasePanel.updating is set.
        slider.setValue(frac);
        if (floatField != null) {
            floatField.setText(labelText);
        } else if (intField != null) {
            intField.setText(labelText);
        }
    }

    public final void setLabelText(final String text) {
        label.setText(text);
    }

    public final JLabel getLabel() {
        return label;
    }

}
