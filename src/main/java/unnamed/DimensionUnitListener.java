/*
 * Rewrites the width and height fields when the dimension unit changes, so they show the same size
 * in the new unit. Both fields share one unit. The dialog's previousWidthUnits list records the
 * unit the fields were in, and an empty list means percent. Percent values are turned into sizes
 * through the dialog's original size in pixels, and other units convert directly.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

final class DimensionUnitListener implements ActionListener {

        private ScaleDialog dialog;

        DimensionUnitListener(final ScaleDialog dialog) {

                this.dialog = dialog;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                // The height row has no combo box of its own, so this label mirrors the width
                // unit.
                dialog.unitLabel.setText("  " + dialog.widthUnitBox.getSelectedItem());
                // an empty list means the previous unit was percent
                if (dialog.previousWidthUnits.isEmpty()) {
                        
                        if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                                // Percent to percent needs no conversion, and the list stays
                                // empty.
                                return;
                        }
                        // From percent, the percentage is applied to the original pixel size and
                        // then converted. For example, 50 on an original width of 200 gives 100
                        // pixels before conversion.
                        final UnitConverter pixelToUnit = NonSI.PIXEL.getConverterTo((Unit)
                                dialog.widthUnitBox.getSelectedItem());
                        double newWidth = pixelToUnit.convert(dialog.
                                originalSize.getWidth() * dialog.widthField.getValue() / 100.0);
                        double newHeight = pixelToUnit.convert(dialog.
                                originalSize.getHeight() * dialog.heightField.getValue() / 100.0);
                        String newWidthString = Helpers.numberFormatter.format(newWidth);
                        String newHeightString = Helpers.numberFormatter.format(newHeight);
                        dialog.widthField.setText(newWidthString);
                        dialog.heightField.setText(newHeightString);
                        // Recording the new unit marks the fields as no longer percent.
                        dialog.previousWidthUnits.add((Unit)dialog.widthUnitBox.getSelectedItem());
                        
                } else {
                        
                        if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                                
                                // Into percent, each value goes to pixels and is divided by the
                                // original size. For example, 100 pixels on an original width of
                                // 200 gives 50.
                                final UnitConverter toPixel = dialog.previousWidthUnits.get(0).
                                        getConverterTo(NonSI.PIXEL);
                                double newWidth = toPixel.convert(dialog.widthField.getValue()) /
                                        dialog.originalSize.getWidth() * 100.0;
                                double newHeight = toPixel.convert(dialog.heightField.getValue()) /
                                        dialog.originalSize.getHeight() * 100.0;
                                String newWidthString = Helpers.numberFormatter.format(newWidth);
                                String newHeightString = Helpers.numberFormatter.format(newHeight);
                                dialog.widthField.setText(newWidthString);
                                dialog.heightField.setText(newHeightString);
                                // Clearing the list marks the fields as now holding percentages.
                                dialog.previousWidthUnits.clear();
                                
                        } else {
                                
                                // Between two length units a single converter serves both fields,
                                // and the list is reset to the new unit.
                                final UnitConverter converter = dialog.previousWidthUnits.get(0).
                                        getConverterTo((Unit)dialog.widthUnitBox.getSelectedItem());
                                double newWidth = converter.convert(dialog.widthField.getValue());
                                double newHeight = converter.convert(dialog.heightField.getValue());
                                String newWidthString = Helpers.numberFormatter.format(newWidth);
                                String newHeightString = Helpers.numberFormatter.format(newHeight);
                                dialog.widthField.setText(newWidthString);
                                dialog.heightField.setText(newHeightString);
                                dialog.previousWidthUnits.clear();
                                dialog.previousWidthUnits.add((Unit)dialog.widthUnitBox.getSelectedItem());
                        }
                }
        }
}
