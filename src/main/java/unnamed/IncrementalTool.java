package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to attach incrementals
 * to atoms which will label them sequentially as they are added
 * to the canvas.
 */
public final class IncrementalTool extends AbstractToggleIconButton
{
    /**
     * The type of label (ie, alpha, roman numeral, etc) which will label atoms created
     * using this tool.
     */
    private final char symbol;
    /**
     * Creates a new instance of <code>IncrementalTool</code>.
     */
    public IncrementalTool(
            final Workspace workspace,
            final ButtonGroup group,
            final char symbol)
    {
        // The group argument is not passed on; null goes to the superclass instead.
        super(workspace,null);
        this.symbol = symbol;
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
        // Only the four symbols below draw anything; any other char leaves the icon blank.
        switch (symbol)
        {
            case '\u03b1': g2.drawString(GreekLetter.ALPHA.getLowerChar()+","+GreekLetter.BETA.getLowerChar(),0,14); break;
            case 'a':   g2.drawString("a,b",1,14); break;
            case '1':   g2.drawString("1,2",0,14); break;
            case 'I':   g2.drawString("I,II",3,14); break;
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        // Style 3 selects incremental labelling on the shared atom tool; the offset is reset to 0
        // so each activation starts from the first label.
        elementMediator.getToolManager().getNumberingTool().setMode(3);
        elementMediator.getToolManager().getNumberingTool().setNumberStyle(symbol);
        elementMediator.getToolManager().getNumberingTool().setCounter(0);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getNumberingTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        switch (symbol)
        {
            // An unknown symbol appends nothing, giving " Incrementals" with a leading space.
            case '\u03b1': sb.append("Greek Letter"); break;
            case 'a':   sb.append("Letter"); break;
            case '1':   sb.append("Number"); break;
            case 'I':   sb.append("Roman Numeral"); break;
        }
        sb.append(" Incrementals");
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
