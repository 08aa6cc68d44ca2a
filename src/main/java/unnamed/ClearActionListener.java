package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

/**
 * Clears all strokes from a canvas and resets its result label to the empty placeholder.
 */
final class ClearActionListener implements ActionListener {
    /**
     * The panel that processes and displays handwriting input.
     */
    private StrokeCanvas panel;

    /**
     * The label where the result is displayed.
     */
    private JLabel label;

    /**
     * Creates a new listener for the specified view.
     *
     * @param painter The panel that processes and displays handwriting input.
     * @param label   The label where the result is displayed.
     */
    ClearActionListener(ElementInfoView painter, JLabel label) {
        this.panel = painter;
        this.label = label;
    }


    @Override
    public final void actionPerformed(ActionEvent event) {
        // Delete and repaint.
        panel.getStrokes().clear();
        panel.repaint();
        // Reset label.
        label.setText("[Empty]");
    }
}
