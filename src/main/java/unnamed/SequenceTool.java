/*
 * Provides a toggle button for one of four sequence kinds, selected by an index from 1 to 4 that
 * every switch shifts to 0 to 3. The icon is three gradient-shaded circles with a centered label,
 * colored per kind, and perform activates the residue tool.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which can be used to draw amino acid or nucleotide sequences such as those found
 * in proteins and DNA. The four types available are: single-letter amino acid,
 * three-letter amino acid, DNA, and RNA.
 */
public final class SequenceTool extends AbstractToggleIconButton
{
    /**
     * The index of the tool choice used to determine which kind of sequence to create ranging from
     * 1 to 4.
     */
    private final int index;
    /**
     * Creates an instance of <code>SequenceTool</code>.
     */
    public SequenceTool(final Workspace workspace, final ButtonGroup group,
                        final int index)
    {
        super(workspace,null);
        this.index = index;
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        // Only index 2 (case 1) has a named icon resource; every other index returns null.
        switch (index-1)
        {
            case 1: return "toolbars/amino";
            default: return null;
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        GraphicsUtils.applyBasicHints(g2);
        String s = "";
        // All three colors default to white and the label to empty, and an index outside 1 to 4
        // leaves them that way.
        Color three = Color.WHITE, two = Color.WHITE, one = Color.WHITE;
        switch (index-1)
        {
            case 0: // P
            {
                three = new Color(0xE6, 0x0A, 0x0A);
                two = new Color(0xDC, 0x96, 0x82);
                one = new Color(0x14,0x5A,0xFF);
                s = "P";
            }
            break;
            case 1: // Pro
            {
                three = new Color(0xE6, 0x0A, 0x0A);
                two = new Color(0xDC, 0x96, 0x82);
                one = new Color(0x14,0x5A,0xFF);
                s = "Pro";
            }
            break;
            case 2: // DNA
            {
                three = new Color(0xA0,0xA0,0xFF);
                two = new Color(0xA0, 0xFF, 0xA0);
                one = new Color(0xFF, 0x8C, 0x4B);
                s = "DNA";
            }
            break;
            case 3: // RNA
            {
                three = new Color(0xA0,0xA0,0xFF);
                two = new Color(0xFF, 0x80, 0x80);
                one = new Color(0xFF, 0x8C, 0x4B);
                s = "RNA";
            }
            break;
        }
        // Each gradient runs from its color at the top-left corner (0,0) to dark gray at (20,20).
        // The large circle spans 2 to 18, and the two small ones sit over it at the top-left and
        // bottom-right corners.
        g2.setPaint(new GradientPaint(0,0,two,20,20,Color.DARK_GRAY));
        g2.fillOval(2,2,16,16);
        g2.drawOval(2,2,16,16);
        g2.setPaint(new GradientPaint(0,0,three,20,20,Color.DARK_GRAY));
        g2.fillOval(1,1,6,6);
        g2.drawOval(1,1,6,6);
        g2.setPaint(new GradientPaint(0,0,one,20,20,Color.DARK_GRAY));
        g2.fillOval(13,13,6,6);
        g2.drawOval(13,13,6,6);
        g2.setColor(Color.BLACK);
        // The font is set before measuring, so the size is taken from the same Graphics2D state
        // used to draw the label.
        g2.setFont(Preferences.createFont(9.0f)); // 9pt
        final Dimension dim = Helpers.dimensionHelper.measure(g2,s,null);
        // The label is centered on (10,10): for example, a measured width of 12 and height of 8
        // give a start at x = 4 and a baseline at y = 14.
        g2.drawString(s,10-dim.width/2,10+dim.height/2);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getResidueTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        switch (index-1)
        {
            case 0: sb.append("Single Letter Amino Acid"); break;
            // An index outside 1 to 4 appends nothing, giving " Sequence Tool" with a leading
            // space.
            case 1: sb.append("Three Letter Amino Acid"); break;
            case 2: sb.append("DNA"); break;
            case 3: sb.append("RNA"); break;
        }
        sb.append(" Sequence Tool");
        return sb.toString();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
