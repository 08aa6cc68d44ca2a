/*
 * Sets the page size in a chosen unit, either typed as width and height or taken from a
 * device-category preset and a size within it. The constructor builds the units, preset boxes and
 * listeners and lays out the grid. It then preselects the preset matching DefaultRenderOptions'
 * page size in pixels. update() shows that page size in the selected unit, and getPixelDimension()
 * converts the fields back to whole pixels and checks their bounds. The listeners share this
 * panel's fields and unitBox, and each one sets StylesDialog.suppressUpdates when it changes them.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PixelSizePanel extends BasePanel {
    // Holds values in whatever unit unitBox shows, not necessarily pixels.
    NumericTextField widthField;
    NumericTextField heightField;
    // The units unitBox offers: centimetre, inch, millimetre and pixel, in that order.
    private ArrayList units;
    JComboBox unitBox;

    public PixelSizePanel(Workspace w) {
        super(w);
        this.setLayout(new GridBagLayout());
        GridConstraints c = new GridConstraints();
        this.setBorder(new EmptyBorder(5, 5, 5, 5));
        this.units = new ArrayList(4);
        this.units.add(SI.CENTI((Unit) SI.METER));
        this.units.add(NonSI.INCH);
        this.units.add(SI.MILLI((Unit) SI.METER));
        this.units.add((Unit) NonSI.PIXEL);
        // A one-element list given to PixelSizeUnitListener as the unit the fields are currently
        // in; it starts as pixel to match unitBox's first selection.
        ArrayList pixel = new ArrayList(1);
        pixel.add((Unit) NonSI.PIXEL);
        SeparatedComboBox presetBox = new SeparatedComboBox();
        // Index 0 is "Custom"; the field key listeners select it again whenever the user types.
        presetBox.addItem((Object) "Custom");
        // PresetPopulateListener ignores any item that SeparatedComboBox.isSeparator reports.
        presetBox.addItem((Object) "SEPARATOR");
        DeviceCategory bestCat = null;
        DisplaySize bestSize = null;
        DeviceCategory[] categories = DeviceCategory.values();
        int categoryCount = categories.length;
        for (int i = 0; i < categoryCount; i++) {
            DeviceCategory deviceCategory = categories[i];
            presetBox.addItem((Object) deviceCategory);
            // US becomes the fallback category unless a matching size in an earlier category has
            // already set bestCat.
            if (bestCat == null && deviceCategory == DeviceCategory.US) {
                DeviceCategory cat2 = deviceCategory;
                bestCat = deviceCategory;
            }
            DisplaySize[] sizes = deviceCategory.getSizes();
            int sizeCount = sizes.length;
            for (int j = 0; j < sizeCount; j++) {
                DisplaySize displaySize = sizes[j];
                // a preset matching the current page size wins over the default category
                if (((int) Math.round(displaySize.getWidth().doubleValue((Unit) NonSI.PIXEL)) == DefaultRenderOptions.instance.pageWidth.value) && ((int) Math.round(displaySize.getHeight().doubleValue((Unit) NonSI.PIXEL)) == DefaultRenderOptions.instance.pageHeight.value)) {
                    // A later match overwrites an earlier one, so the last match in enum order
                    // wins; sizes are rounded to whole pixels first, so 1919.6 counts as 1920.
                    bestCat = deviceCategory;
                    bestSize = displaySize;
                }
            }
        }
        JComboBox presetSizeBox = new JComboBox();
        JLabel pixelLabel = new JLabel("  " + NonSI.PIXEL);
        this.unitBox = new JComboBox(this.units.toArray());
        // Pixel is selected first, matching the pixel list given to the unit listener.
        this.unitBox.setSelectedItem(NonSI.PIXEL);
        this.widthField = new NumericTextField(5);
        this.heightField = new NumericTextField(5);
        // Listeners are attached before setSelectedIndex(0), so selecting Custom already runs
        // PresetPopulateListener, which empties and disables the size box.
        this.unitBox.addActionListener(new PixelSizeUnitListener(this, pixelLabel, pixel));
        presetSizeBox.addActionListener(new PixelSizePresetListener(this, presetSizeBox));
        presetBox.addActionListener(new PresetPopulateListener(presetBox, presetSizeBox));
        presetBox.setSelectedIndex(0);
        c.gridwidth = GridBagConstraints.REMAINDER;
        this.add(presetBox, c);
        GridConstraints sizeConstraints = c.newRow();
        sizeConstraints.gridwidth = GridBagConstraints.REMAINDER;
        this.add(presetSizeBox, sizeConstraints);
        this.widthField.addKeyListener(new ResetOnTypeListener(presetBox));
        this.heightField.addKeyListener(new ResetOnTypeKeyListener(presetBox));
        this.widthField.setRejectSign(true);
        this.heightField.setRejectSign(true);
        PixelSizeExchangeButton swapButton = new PixelSizeExchangeButton(this);
        swapButton.putClientProperty("JButton.buttonType", "tab");
        swapButton.addActionListener(new ExchangeFieldsListener(this));
        swapButton.setToolTipText("Exchange Dimensions");
        // The preferred height of 1 is outweighed by the vertical fill, which stretches the button
        // over the rows it spans.
        swapButton.setPreferredSize(new Dimension(20, 1));
        GridConstraints swapConstraints = c.newRow();
        // The button spans the remaining rows, beside both the width and height rows, and its
        // painter places the arrows by that.
        swapConstraints.gridheight = GridBagConstraints.REMAINDER;
        swapConstraints.fill = GridBagConstraints.VERTICAL;
        swapConstraints.anchor = GridBagConstraints.LINE_END;
        this.add(swapButton, swapConstraints);
        JLabel label = new JLabel("Width:");
        GridConstraints widthLabelConstraints = c.nextColumn();
        widthLabelConstraints.anchor = GridBagConstraints.LINE_END;
        widthLabelConstraints.weightx = 0.0;
        this.add(label, widthLabelConstraints);
        NumericTextField widthField = this.widthField;
        GridConstraints widthFieldConstraints = c.nextColumn();
        widthFieldConstraints.weightx = 0.0;
        this.add(widthField, widthFieldConstraints);
        JComboBox unitBox = this.unitBox;
        GridConstraints unitConstraints = c.nextColumn();
        unitConstraints.anchor = GridBagConstraints.LINE_START;
        this.add(unitBox, unitConstraints);
        JLabel heightLabel = new JLabel("Height:");
        GridConstraints heightLabelConstraints = c.newRow().nextColumn();
        heightLabelConstraints.anchor = GridBagConstraints.LINE_END;
        heightLabelConstraints.weightx = 0.0;
        this.add(heightLabel, heightLabelConstraints);
        NumericTextField heightField = this.heightField;
        GridConstraints heightFieldConstraints = c.nextColumn();
        heightFieldConstraints.weightx = 0.0;
        this.add(heightField, heightFieldConstraints);
        GridConstraints pixelLabelConstraints = c.nextColumn();
        pixelLabelConstraints.anchor = GridBagConstraints.LINE_START;
        this.add(pixelLabel, pixelLabelConstraints);
        // Selecting the category refills presetSizeBox through PresetPopulateListener. Then the
        // matching size, or the category's default if none matched, is selected, and
        // PixelSizePresetListener turns it into field values and a unit.
        presetBox.setSelectedItem(bestCat);
        if (bestSize == null) {
            presetSizeBox.setSelectedIndex(bestCat.getDefaultIndex());
        } else {
            presetSizeBox.setSelectedItem((Object) bestSize);
        }
        // update() then rewrites both fields from the current page size, in whichever unit the
        // preset selection left in unitBox.
        update();
    }

    // Converts both fields from the selected unit to pixels and rounds them, so 800.4 px becomes
    // 800.
    public final Dimension getPixelDimension() throws InvalidInputDialog {
        int width = 0;
        int height = 0;
        Unit unit = (Unit) this.unitBox.getSelectedItem();
        UnitConverter converter = unit.getConverterTo((Unit) NonSI.PIXEL);
        width = (int) Math.round(converter.convert(this.widthField.getValue().doubleValue()));
        height = (int) Math.round(converter.convert(this.heightField.getValue().doubleValue()));
        // Over 300,000 pixels in either direction, or a zero value, shows a warning and then
        // throws the dialog object, so callers get no size.
        if (width > 300000 || height > 300000) {
            InvalidInputDialog invalidInputDialog = new InvalidInputDialog("The maximum value for width or height is 300,000 pixels.");
            // The warning dialog is built and configured before the throw.
            new MessageDialog(MessageType.WARNING, invalidInputDialog, this.target.getWindow().getFrame(), null).configure();
            throw sneakyThrow(invalidInputDialog);
        }
        // A value that rounds to zero, such as 0.4 px, is rejected here.
        if (width == 0 || height == 0) {
            InvalidInputDialog invalidInputDialog2 = new InvalidInputDialog("Please enter nonzero height and width values.");
            new MessageDialog(MessageType.WARNING, invalidInputDialog2, this.target.getWindow().getFrame(), null).configure();
            throw sneakyThrow(invalidInputDialog2);
        }
        return new Dimension(width, height);
    }

    @Override
    public final void update() {
        Unit unit = (Unit) this.unitBox.getSelectedItem();
        // The reverse of getPixelDimension's conversion: with pixel selected, the fields show the
        // page size unchanged.
        UnitConverter converter = NonSI.PIXEL.getConverterTo(unit);
        double width = converter.convert((double) DefaultRenderOptions.instance.pageWidth.value);
        double height = converter.convert((double) DefaultRenderOptions.instance.pageHeight.value);
        this.widthField.setText(Helpers.numberFormatter.format(width));
        this.heightField.setText(Helpers.numberFormatter.format(height));
    }

    // Converts each measure from its own unit into unitBox's selected unit, going through float,
    // and formats it; unitBox is left as it is.
    public final void setMeasures(Measure widthMeasure, Measure heightMeasure) {
        this.widthField.setText(Helpers.numberFormatter.format(widthMeasure.getUnit().getConverterTo((Unit) this.unitBox.getSelectedItem()).convert(((Number) widthMeasure.getValue()).floatValue())));
        this.heightField.setText(Helpers.numberFormatter.format(heightMeasure.getUnit().getConverterTo((Unit) this.unitBox.getSelectedItem()).convert(((Number) heightMeasure.getValue()).floatValue())));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
