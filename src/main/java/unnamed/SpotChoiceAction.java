package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener attached to each crescent spot button. It stores the button's mode (0 filled, 1 empty,
 * 2 diffuse, per the tooltips) as the canvas spot type, switches to the crosshair cursor, clears
 * any highlight and repaints.
 */
final class SpotChoiceAction implements ActionListener {
    private int spotIndex;
    private TlcCanvasPanel owner;
    SpotChoiceAction(TlcCanvasPanel pnl, final int index){
        owner = pnl;
        spotIndex = index;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.canvas.setSpotType(spotIndex);
        owner.canvas.setCursor(CursorManager2.crosshair);
        // Only applies when a figure is on the canvas.
        if (owner.canvas.getFigure() != null) {
            owner.canvas.getFigure().setHighlighted(false);
        }
        owner.canvas.repaint();
    }
}
