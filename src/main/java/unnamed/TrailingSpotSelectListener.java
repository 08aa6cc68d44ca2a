/*
 * Switches the TLC canvas to placing the spot type whose index was given at construction. On
 * action it sets the spot type, shows the crosshair cursor, clears any plate highlight and
 * repaints the canvas.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrailingSpotSelectListener implements ActionListener
{
    private int spotIndex;
    private TlcCanvasPanel panel;

    TrailingSpotSelectListener(TlcCanvasPanel panel, int i)
    {
        this.panel = panel;
        spotIndex = i;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        panel.canvas.setSpotType(spotIndex);
        panel.canvas.setCursor(CursorManager2.crosshair);
        panel.canvas.getPlate().setHighlighted(false);
        panel.canvas.repaint();
    }
}
