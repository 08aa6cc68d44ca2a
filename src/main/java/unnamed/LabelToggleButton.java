/*
 * Toggle button whose icon is a short text string, drawn horizontally centred in a 9-point plain
 * system font and in the icon colour for the current light or dark theme.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.ButtonGroup;

final class LabelToggleButton extends SimpleToggleButton
{
    private String text;
    private ElementTypeOption owner;

    LabelToggleButton(ElementTypeOption owner, Workspace workspace, int size, ButtonGroup group, String text)
    {
        super(workspace, 14, null);
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void paintIcon(Graphics2D graphics)
    {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setColor(PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);

        Font font = new Font(Preferences.systemFont.value, Font.PLAIN, 9);
        graphics.setFont(font);

        // measure the text to center it horizontally
        BoundsGraphics bounds;
        (bounds = new BoundsGraphics()).setFont(font);
        bounds.drawString(this.text, 0, 0);

        Rectangle2D textBounds = bounds.getDrawnBounds();
        // Centres on x = 7, half of the 14 that ElementTypeOption uses as button width, with the
        // baseline at y = 11; e.g. text 8 pixels wide is drawn from x = 3.
        graphics.drawString(this.text, (float)7 - (float)textBounds.getWidth() / 2, (float)11);
    }
}
