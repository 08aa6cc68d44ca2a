package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to draw nanotubes
 * on the canvas of the editor.
 */
public final class NanotubeBuilderTool extends AbstractToggleIconButton
{
    /**
     * Creates an instance of <code>NanotubeBuilderTool</code>.
     */
    public NanotubeBuilderTool(final Workspace workspace, final ButtonGroup group)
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
        return "toolbars/nanotube";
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
        // The nanotube and prismane builders share one tool, which keeps the last mode it was set to.
        elementMediator.getToolManager().getNanotubeTool().setBuildMode(BuildMode.chiral);
        // The mode is set before activation, so the shared tool is already in chiral mode when
        // activate runs, whatever mode it was last left in.
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getNanotubeTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Nanotube Builder");
        return sb.toString();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        // No key stroke is bound to this tool.
        return null;
    }
}
