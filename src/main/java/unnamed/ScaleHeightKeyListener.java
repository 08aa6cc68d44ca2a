/*
 * Keeps the width field in step while the user types a height with proportions constrained. Work
 * happens on key release, when the typed character is already in the field's text. Without the
 * constraint the width is left alone.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.measure.unit.NonSI;

final class ScaleHeightKeyListener implements KeyListener {
        
        private ScaleDialog dialog;

        ScaleHeightKeyListener(final ScaleDialog dialog) {

                this.dialog = dialog;
        }
        
        public final void keyPressed(KeyEvent event) {}
        
        public final void keyReleased(final KeyEvent event) {
                
                // In percent both fields carry the same number, so the height text is copied as
                // is.
                if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                        
                        if (dialog.constrainBox.isSelected()) dialog.widthField.
                                setText(dialog.heightField.getText());
                        
                } else if (dialog.constrainBox.isSelected()) {
                        
                        // Otherwise the width follows the original aspect ratio: for an original
                        // of 200 by 100, a height of 80 gives a width of 160.
                        final double width = dialog.heightField.getValue() * dialog.originalSize.
                                getWidth() / dialog.originalSize.getHeight();
                        final String widthString = Helpers.numberFormatter.format(width);
                        dialog.widthField.setText(widthString);
                }
        }
        
        public final void keyTyped(KeyEvent event) {}
}
