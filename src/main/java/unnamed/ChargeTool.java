package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which raises or lowers the charge of the atoms clicked on the canvas of the
 * editor by one.
 */
public final class ChargeTool extends AbstractToggleIconButton
{
    /**
     * Whether this tool raises the charge (true) or lowers it (false).
     */
    private final boolean increase;
    /**
     * Creates a new instance of <code>ChargeTool</code>.
     */
    public ChargeTool(final Workspace workspace, final ButtonGroup group, final boolean increase)
    {
        super(workspace,group);
        this.increase = increase;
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
        // A circled plus or minus sign.
        GraphicsUtils.applyBasicHints(g2);
        g2.setStroke(new BasicStroke(1.5f));
        g2.drawOval(3,3,14,14);
        g2.drawLine(6,10,14,10);
        if (increase)
        {
            g2.drawLine(10,6,10,14);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        // Mode 0 of the shared atom tool changes charges, by the increment set here.
        elementMediator.getToolManager().getNumberingTool().setMode(0);
        elementMediator.getToolManager().getNumberingTool().setIncrement(increase ? 1 : -1);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getNumberingTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return increase ? "Increase Charge" : "Decrease Charge";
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
