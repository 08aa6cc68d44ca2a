/*
 * Puts the canvas into plate-resize mode by showing the resize cursor, marking the plate as
 * highlighted and repainting. The spot-select and default-cursor listeners clear that highlight
 * again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResizeHighlightListener implements ActionListener
{
    private TlcCanvasPanel panel;

    ResizeHighlightListener(TlcCanvasPanel panel)
    {
        this.panel = panel;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        panel.canvas.setCursor(CursorManager2.resize);
        panel.canvas.getPlate().setHighlighted(true);
        panel.canvas.repaint();
    }
}
