/*
 * When Accept is pressed, closes the custom color set dialog and then saves the element colors as
 * they stand.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CustomColorSetAcceptListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.dispose();
        ElementColors.save();
    }

    CustomColorSetAcceptListener(CustomColorSetDialog dialog) {
        this.dialog = dialog;
    }

    private CustomColorSetDialog dialog;
}
