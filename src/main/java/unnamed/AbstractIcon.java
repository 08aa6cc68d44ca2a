package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;


/**
 * An icon painted in code rather than loaded from a file. By default the button behaviour that
 * owns it paints it, in the icon colour of the current theme; subclasses paint their own picture.
 * The disabled copy paints the same picture in the theme's disabled icon colour.
 */
public class AbstractIcon extends DisabledIcon implements Cloneable
{
    protected int width;
    protected int height;

    private final IconButtonBehavior behavior;
    private boolean disabled;

    public AbstractIcon(IconButtonBehavior behavior, int width, int height)
    {
        this.behavior = behavior;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIconWidth()
    {
        return this.width;
    }

    @Override
    public int getIconHeight()
    {
        return this.height;
    }

    @Override
    public synchronized void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Without a behavior nothing is painted, though the icon still reports its size.
        if (this.behavior == null)
            return;
        // A clipped copy with its origin at x, y lets the behavior paint from 0,0 within width by
        // height, and keeps hint and colour changes off the caller's Graphics; the copy is
        // disposed after.
        Graphics2D g2 = (Graphics2D) g.create(x, y, this.width, this.height);
        GraphicsUtils.applyBasicHints(g2);
        g2.setColor(this.getColor());
        this.behavior.paintIcon(g2);
        g2.dispose();
    }

    /**
     * The colour icons are drawn in: the theme's icon colour, or its disabled colour.
     */
    public Color getColor()
    {
        if (PlatformFlags.darkTheme)
            return this.disabled ? Preferences.colorIconsDarkDisabled.value : Preferences.colorIconsDark.value;
        return this.disabled ? Preferences.colorIconsLightDisabled.value : Preferences.colorIconsLight.value;
    }

    /**
     * A copy of this icon that paints in the disabled colour.
     */
    @Override
    public AbstractIcon getDisabled()
    {
        try
        {
            // The copy shares the behavior and size; only its disabled flag differs.
            AbstractIcon copy = (AbstractIcon) this.clone();
            copy.disabled = true;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            // If cloning fails, this icon is returned and keeps painting in the normal colour.
            return this;
        }
    }
}
