/*
 * Resets the canvas plate to its starting layout and repaints.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetLanesListener implements ActionListener
{
    private TlcCanvasPanel panel;

    ResetLanesListener(TlcCanvasPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        TlcPlate plate = panel.canvas.getPlate();

        // Removes every lane, sets the origin to 0.1 and the solvent front to 0.9, and sets the
        // lane count to 1.
        plate.getLanes().clear();
        plate.setOrigin(0.1f);
        plate.setSolventFront(0.9f);
        plate.setNumLanes(1);
        panel.canvas.repaint();
    }
}
