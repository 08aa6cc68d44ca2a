package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to draw prismane ring systems
 * on the canvas of the editor.
 */
public final class PrismaneBuilderTool extends AbstractToggleIconButton
{
    /**
     * Creates an instance of <code>PrismaneBuilderTool</code>.
     */
    public PrismaneBuilderTool(final Workspace workspace, final ButtonGroup group)
    {
        // The group argument is passed on to the superclass.
        super(workspace,group);
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return "toolbars/prism";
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
        // The build mode is set before activation because the prismane tool instance is shared and
        // keeps its last mode.
        elementMediator.getToolManager().getNanotubeTool().setBuildMode(BuildMode.prismane);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getNanotubeTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Prismane Builder");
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
