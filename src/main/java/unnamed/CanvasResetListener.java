package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the strokes of the test dialog's drawing pad and scores the empty pad again, so the
 * results table empties too.
 */
final class CanvasResetListener implements ActionListener {
    private final HandwritingTestDialog dialog;

    CanvasResetListener(HandwritingTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The strokes are cleared before configure(), so the scoring sees an empty pad.
        dialog.drawCanvas.getStrokes().clear();
        dialog.drawCanvas.repaint();
        dialog.configure();
    }
}
