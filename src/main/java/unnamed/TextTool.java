/*
 * A toolbar toggle button that makes the tool panel's text tool active, used for atom labels and
 * captions. T, with no modifiers, is its shortcut. Its icon is named by the resource path
 * "toolbars/text"; paintIcon draws nothing.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public final class TextTool extends AbstractToggleIconButton
{
    public TextTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
       super(workspace, buttonGroup);
       this.setup();
    }
    
    @Override
    public final String getIconName()
    {
        return "toolbars/text";
    }
    
    @Override
    public final void paintIcon(final Graphics2D g2) {}
    
    @Override
    public final void perform()
    {
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getTextTool());
    }
    
    @Override
    public final String getTooltip()
    {
        return "Text for Atoms and Captions";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_T, 0);
    }
}
