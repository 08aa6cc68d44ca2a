/*
 * Draws the molecules selected in the SpectrumView, centred in the panel and scaled by the
 * dialog's scale factor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JPanel;

final class ScaledPreviewPanel extends JPanel {

    private SpectrumView simulation;
    private PeakInfoDialog dialog;

    ScaledPreviewPanel(PeakInfoDialog dialog, SpectrumView panel) {
        super();
        this.dialog = dialog;
        this.simulation = panel;
    }

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (!simulation.getSelectedItems().isEmpty()) {
            Graphics2D g2 = (Graphics2D) g;
            // Molecules are centred on the origin when the view builds its contents, so moving the
            // origin to the middle of the panel centres them here.
            g2.translate(getWidth() / 2, getHeight() / 2);
            g2.scale(dialog.scale, dialog.scale);

            for (DrawableMolecule mol : (ArrayList<DrawableMolecule>) simulation.getSelectedItems()) {
                mol.draw(g2);
            }

            // Undoing the scale and then the translation returns the graphics to its original
            // transform.
            g2.scale(1.0 / dialog.scale, 1.0 / dialog.scale);
            g2.translate(-getWidth() / 2, -getHeight() / 2);
        }
    }
}
