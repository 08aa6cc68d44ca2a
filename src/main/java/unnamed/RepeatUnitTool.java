package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool the allows the user to draw an array of atoms with
 * repeat unit bars and a subscripted number, n.
 */
public final class RepeatUnitTool extends AbstractToggleIconButton
{
    /**
     * Creates a new instance of <code>RepeatUnitTool</code>.
     */
    public RepeatUnitTool(final Workspace workspace, final ButtonGroup group)
    {
        // The group argument is not passed on; null goes to the superclass.
        super(workspace,null);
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
        // Left bracket: short top tick, vertical bar from y 1 to 16, short bottom tick.
        g2.drawLine(1,1,3,1);
        g2.drawLine(1,1,1,16);
        g2.drawLine(1,16,3,16);
        
        // Right bracket mirrors the left one at x 10.
        g2.drawLine(10,1,8,1);
        g2.drawLine(10,1,10,16);
        g2.drawLine(10,16,8,16);
        
        g2.setFont(new Font("SansSerif",Font.PLAIN,10));
        // The "n" sits at baseline 19, below the bracket bottom at 16, like a subscript.
        g2.drawString("n",12,19);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        elementMediator.getToolManager().getFragmentTool().setRepeatUnit(RepeatType.REPEAT_UNIT);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getFragmentTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return "Repeat Unit";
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
