/*
 * Ends spot placement on the canvas. It clears the plate highlight, requests a repaint, selects
 * the selection toggle and restores the default cursor, and only then calls addSpotToDocument on
 * the panel.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetSpotListener implements ActionListener
{
    private TlcCanvasPanel panel;

    ResetSpotListener(TlcCanvasPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        panel.canvas.getPlate().setHighlighted(false);
        panel.canvas.repaint();
        panel.selectionToggle.setSelected(true);
        panel.canvas.setCursor(Cursor.getDefaultCursor());
        panel.addSpotToDocument();
    }
}
