/*
 * Provides a toggle button that switches the shape tool to clip art, activates the clip art tool
 * and opens an art dialog. The dialog reference is kept per instance and is used only to avoid
 * opening a second dialog while one is showing.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a button which opens the clip art dialog.
 */
public final class ClipartTool extends AbstractToggleIconButton
{
    /**
     * For reference purposes only, the current instance of <code>ArtDialog</code>.
     */
    private ArtDialog dialog = null;
    /**
     * Creates a new instance of <code>ClipartTool</code>.
     */
    public ClipartTool( final Workspace workspace,
                        final ButtonGroup group)
    {
        super(workspace, group);
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return "toolbars/vector_art";
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        if (dialog == null || !dialog.isShowing())
        {
            // The shape tool is cleared and typed as CLIPART before activation; when a dialog is
            // already showing, none of these steps run.
            elementMediator.getToolManager().getShapeTool().clear();
            elementMediator.getToolManager().getShapeTool().setType(GraphicType.CLIPART);
            elementMediator.getToolManager().activate(elementMediator.getToolManager().getClipartTool());
            dialog = new ArtDialog(elementMediator);
            dialog.configure();
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return "Acme Art";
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
