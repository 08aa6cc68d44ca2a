/*
 * Provides a toolbar button whose icon is a small sample drawn from the current default render
 * colors, and whose action opens a colors dialog. paintIcon reads each color from
 * DefaultRenderOptions.instance and skips any that is null. perform keeps one static dialog
 * reference shared by all instances, so a new dialog opens only when none exists or the last one
 * is not showing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Creates a button which opens the Advanced Colors dialog. The icon displays
 * a visual indicator of the functionality it performs.
 */
public final class AdvancedColorsTool extends AbstractIconButton
{
    /**
     * Reference to current advanced colors dialog.
     */
    private static AdvancedColorsDialog dialog = null;
    /**
     * Creates a new instance of <code>AdvancedColorsTool</code>.
     */
    public AdvancedColorsTool(final Workspace workspace)
    {
        super(workspace);
        // setup() is called only after the superclass constructor has linked the workspace.
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        // Layers are painted back to front in a 20 by 20 box: background fill, border at 2..18,
        // inner fill at 4..16, then the bond line, atom text, attribute square and 'T' on top. A
        // later color covers an earlier one where they overlap.
        g2.setStroke(new BasicStroke(1.0f));
        if (DefaultRenderOptions.instance.colorBackground.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorBackground.value);
            g2.fillRect(0,0,20,20);
        }
        if (DefaultRenderOptions.instance.colorOther.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorOther.value);
            g2.drawRect(2,2,16,16);
        }
        if (DefaultRenderOptions.instance.colorFill.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorFill.value);
            g2.fillRect(4,4,12,12);
        }
        if (DefaultRenderOptions.instance.colorBond.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorBond.value);
            g2.drawLine(4,15,11,15);
        }
        if (DefaultRenderOptions.instance.colorAtomText.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorAtomText.value);
            g2.setFont(new Font("SansSerif",Font.PLAIN,10));
            g2.drawString("a",12,17);
        }
        if (DefaultRenderOptions.instance.colorAttributeText.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorAttributeText.value);
            g2.fillRect(13,8,3,3);
        }
        if (DefaultRenderOptions.instance.colorText.value != null)
        {
            g2.setColor(DefaultRenderOptions.instance.colorText.value);
            g2.setFont(new Font("Serif",Font.PLAIN,12));
            g2.drawString("T",4,12);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        // Because the field is static, clicking any instance while a dialog is visible does
        // nothing; once that dialog is closed, the next click builds a fresh one.
        if (dialog == null || !dialog.isShowing())
        {
            dialog = new AdvancedColorsDialog(elementMediator);
            dialog.setVisible(true);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return "Advanced Colors";
    }
}
