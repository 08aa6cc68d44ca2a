/*
 * Builds a PropertySheet on the workspace, the canvas plate and the panel, opens its style dialog,
 * and repaints the canvas once showStyleDialog returns.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPropertiesListener implements ActionListener
{
    private TlcCanvasPanel panel;

    OpenPropertiesListener(TlcCanvasPanel panel)
    {
        this.panel = panel;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        new PropertySheet(panel.workspace, panel.canvas.getPlate(), panel).showStyleDialog();
        panel.canvas.repaint();
    }
}
