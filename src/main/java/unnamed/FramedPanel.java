/*
 * JPanel that paints its children normally, then on platforms other than Mac adds a gray one-pixel
 * outline.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

final class FramedPanel extends JPanel
{
    private TextStyleEditor owner;

    FramedPanel(TextStyleEditor owner, LayoutManager manager)
    {
        super(manager);
        this.owner = owner;
    }

    @Override
    public final void paint(Graphics g)
    {
        super.paint(g);
        if (!PlatformFlags.isMac)
        {
            g.setColor(Color.GRAY);
            // Subtracting 1 keeps the right and bottom edges inside the panel.
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }
}
