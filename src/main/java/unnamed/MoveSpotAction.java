package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the TLC panel's Move button that shows the open-hand cursor, clears the figure's
 * highlight and repaints the canvas.
 */
final class MoveSpotAction implements ActionListener {
    private TlcCanvasPanel owner;
    MoveSpotAction(TlcCanvasPanel pnl){ owner = pnl; }
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.canvas.setCursor(CursorManager2.openHand);
        owner.canvas.getFigure().setHighlighted(false);
        owner.canvas.repaint();
    }
}
