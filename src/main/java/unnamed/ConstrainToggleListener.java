/*
 * Runs on every toggle of the constrain-proportions box, checked or not. It repaints the dialog so
 * the chain-link drawing appears or disappears. It then makes the field without focus agree with
 * the focused one, so the user's last edit wins.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.unit.NonSI;

final class ConstrainToggleListener implements ActionListener {

	private ScaleDialog dialog;
        
        ConstrainToggleListener(final ScaleDialog dialog) {
                
                this.dialog = dialog;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                // repaint to show whether a link has been created between the text fields
                dialog.repaint();
                // In percent both dimensions scale alike, so the text is copied unchanged.
                if (dialog.widthUnitBox.getSelectedItem() == NonSI.PERCENT) {
                        
                        if (dialog.heightField.isFocusOwner()) dialog.widthField.
                                setText(dialog.heightField.getText());
                        else dialog.heightField.
                                setText(dialog.widthField.getText());
                        
                } else {
                        
                        if (dialog.heightField.isFocusOwner()) {
                                
                                // The derived width keeps the original aspect ratio: for an
                                // original of 200 by 100, a height of 50 gives a width of 100.
                                final double width = dialog.heightField.getValue() * dialog.
                                        originalSize.getWidth() / dialog.originalSize.getHeight();
                                final String widthString = Helpers.numberFormatter.format(width);
                                dialog.widthField.setText(widthString);
                                
                        } else {
                                
                                // Same ratio in the other direction: for an original of 200 by
                                // 100, a width of 300 gives a height of 150.
                                final double height = dialog.widthField.getValue() * dialog.
                                        originalSize.getHeight() / dialog.originalSize.getWidth();
                                final String heightString = Helpers.numberFormatter.format(height);
                                dialog.heightField.setText(heightString);
                        }
                }
        }
}
