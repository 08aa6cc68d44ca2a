/*
 * Opens a color chooser that starts at white and whose result goes to a UniformColorApplier. That
 * applier reads this listener's frame to reset it.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UniformButtonListener implements ActionListener {
    final AppFrame listener;

    UniformButtonListener(CustomColorSetDialog dialog, AppFrame listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        new ColorChooserDialog(dialog, Color.WHITE, new UniformColorApplier(this));
    }

    private CustomColorSetDialog dialog;
}
