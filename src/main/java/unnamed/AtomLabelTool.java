package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * A palette button that arms the atom tool with one element symbol or group label; the button
 * shows the label itself. Small buttons fill the cells of the periodic table palette.
 */
public final class AtomLabelTool extends AbstractToggleIconButton
{
    private final String label;
    private final String name;
    private final boolean small;

    public AtomLabelTool(final Workspace workspace, final ButtonGroup group, final String label, final String name)
    {
        this(workspace, group, label, name, false);
    }

    public AtomLabelTool(final Workspace workspace, final ButtonGroup group, final String label, final String name, final boolean small)
    {
        super(workspace, null);
        this.label = label;
        this.name = name;
        this.small = small;
        // Small buttons are periodic table cells; paintIcon then draws the label into 15 pixels at
        // 8 points to match.
        if (small)
            this.iconSize = 15;
        setup();
    }

    public final boolean isSmall()
    {
        return small;
    }

    /**
     * The icon the dropdown shows for this option: the label at full toolbar size.
     */
    public final Icon getLabelIcon()
    {
        // Always 20 pixels, even for a small button, so the dropdown shows the label at full size.
        final BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g2 = image.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setColor(getForeground());
        // Labels longer than two characters use 9 points so they fit the 20-pixel box; element
        // symbols use 12.
        drawLabel(g2, 20, label.length() > 2 ? 9.0f : 12.0f);
        g2.dispose();
        return new ImageIcon(image);
    }

    private void drawLabel(final Graphics2D g2, final int size, final float fontSize)
    {
        g2.setFont(g2.getFont().deriveFont(Font.BOLD, fontSize));
        final FontMetrics fm = g2.getFontMetrics();
        // Centres the text in a size-by-size square. For size 20, ascent 11 and descent 3 the
        // baseline is at (20 + 11 - 3) / 2 = 14.
        g2.drawString(label, (size - fm.stringWidth(label)) / 2.0f, (size + fm.getAscent() - fm.getDescent()) / 2.0f);
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        if (small)
            drawLabel(g2, 15, 8.0f);
        else
            drawLabel(g2, 20, label.length() > 2 ? 9.0f : 12.0f);
    }

    @Override
    public final void perform()
    {
        elementMediator.getToolPanel().getAtomTool().setElement(label);
        elementMediator.getToolPanel().setTool(elementMediator.getToolPanel().getAtomTool());
    }

    @Override
    public final String getTooltip()
    {
        // An HTML name loses its six-character "<html>" prefix, and the prefix goes in front of
        // the whole text, so "Me" and "<html>methyl" give "<html>Me: methyl".
        if (name.startsWith("<html>"))
            return "<html>" + label + ": " + name.substring(6);
        return label + ": " + name;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }

    /** The element symbol or group label this button arms the atom tool with. */
    public final String getLabel()
    {
        return label;
    }
}
