/*
 * Returns the TLC canvas to the default cursor, clears the plate highlight and repaints, undoing
 * the crosshair or resize cursor set by the other canvas listeners.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefaultCursorListener implements ActionListener
{
    private TlcCanvasPanel panel;

    DefaultCursorListener(TlcCanvasPanel panel)
    {
        this.panel = panel;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        panel.canvas.setCursor(Cursor.getDefaultCursor());
        panel.canvas.getPlate().setHighlighted(false);
        panel.canvas.repaint();
    }
}
