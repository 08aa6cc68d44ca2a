package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * A chain palette button: it sets the chain tool's mode and makes the chain tool current.
 */
public final class CarbonChainTool extends AbstractToggleIconButton
{
    private final ChainMode mode;

    public CarbonChainTool(final Workspace workspace, final ButtonGroup group, final ChainMode mode)
    {
        // setup() runs only after mode is set; paintIcon and getTooltip switch on or call mode and
        // would throw on null.
        super(workspace, null);
        this.mode = mode;
        setup();
    }

    @Override
    public final String getIconName()
    {
        // No icon file: the icon is drawn by paintIcon.
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        switch (mode)
        {
            case CARBON:
                // a zigzag of four bonds
                g2.drawPolyline(new int[] { 2, 6, 10, 14, 18 }, new int[] { 13, 7, 13, 7, 13 }, 5);
                break;
            case FISCHER:
                // a vertical backbone with three crossings
                g2.drawLine(10, 2, 10, 18);
                g2.drawLine(5, 6, 15, 6);
                g2.drawLine(5, 10, 15, 10);
                g2.drawLine(5, 14, 15, 14);
                break;
            default:
                // a winding path
                g2.drawPolyline(new int[] { 2, 6, 9, 13, 15, 18 }, new int[] { 15, 11, 15, 9, 4, 7 }, 6);
                break;
        }
    }

    @Override
    public final void perform()
    {
        // The mode is set before the tool becomes current, so it starts in this mode.
        elementMediator.getToolPanel().getChainTool().setMode(mode);
        elementMediator.getToolPanel().setTool(elementMediator.getToolPanel().getChainTool());
    }

    @Override
    public final String getTooltip()
    {
        return mode.getName();
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // No keyboard shortcut.
        return null;
    }
}
