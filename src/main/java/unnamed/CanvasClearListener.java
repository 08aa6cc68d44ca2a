/*
 * On a button action, it empties the panel's stroke list in place, repaints the canvas, then
 * refreshes the border and the training dialog's progress.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CanvasClearListener implements ActionListener {
    private CharacterPanel panel;

    CanvasClearListener(CharacterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.canvas.getStrokes().clear();
        this.panel.canvas.repaint();
        this.panel.updateBorder(true);
    }
}
