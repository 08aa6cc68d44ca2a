package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to draw tables on the
 * canvas of the editor.
 */
public final class TableTool extends AbstractToggleIconButton
{
    /** The side of the square icon. */
    private static final int UNIT = 20;
    /**
     * Creates an instance of <code>TableTool</code>.
     */
    public TableTool(
            final Workspace workspace, final ButtonGroup group)
    {
        // The group is passed to the superclass here.
        super(workspace, group);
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
        // The frame insets 2 pixels from each edge of the UNIT-square icon; the two lines split it
        // into four cells.
        g2.drawRect(2,2,UNIT-4,UNIT-4);
        final int mid = UNIT/2;
        g2.drawLine(2,mid,UNIT-2,mid);
        g2.drawLine(mid,2,mid,UNIT-2);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getTableTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return "Table Tool";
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
