/*
 * Keeps the height field in step while the user types a width with proportions constrained. Work
 * happens on key release, when the typed character is already in the field's text. Without the
 * constraint the height is left alone.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.measure.unit.NonSI;

final class ScaleWidthKeyListener implements KeyListener {

	private ScaleDialog dialog;
        
        ScaleWidthKeyListener(final ScaleDialog dialog) {
                
                this.dialog = dialog;
        }
        
        public final void keyPressed(KeyEvent event) {}
        
        public final void keyReleased(final KeyEvent event) {
                
                // In percent both fields carry the same number, so the width text is copied as is.
                if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                        
                        if (dialog.constrainBox.isSelected()) dialog.heightField.
                                setText(dialog.widthField.getText());
                        
                } else if (dialog.constrainBox.isSelected()) {
                        
                        // Otherwise the height follows the original aspect ratio: for an original
                        // of 200 by 100, a width of 80 gives a height of 40.
                        final double height = dialog.widthField.getValue() * dialog.originalSize.
                                getHeight() / dialog.originalSize.getWidth();
                        final String heightString = Helpers.numberFormatter.format(height);
                        dialog.heightField.setText(heightString);
                }
        }
        
        public final void keyTyped(KeyEvent event) {}
}
