package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/** 
 * Action invoked when the space key is pressed. <p/>
 * Clears the selection. If the select tool is active, we change back to the drawing tool with the current element
 * and flip back to the single bond drawing operation. Else, we keep the current tool.
 */
public final class DeselectAction extends MenuAction {
    
    public DeselectAction(Workspace workspace) {
        super(workspace, "Deselect");
    }

    /**
     * Does nothing when the selection is already empty, so pressing space then never switches
     * tools.
     */
    @Override
    public final void execute() {
        if (workspace.getRenderer().hasSelection()) {
            workspace.getRenderer().clearSelection(true);
            // The switch back to drawing happens only when the select tool is active; any other
            // tool stays in place.
            if (workspace.getToolPanel().getActiveTool() == workspace.getToolPanel().getSelectTool()) {
                workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getConnectTool());
                // Re-setting the current element pushes it back into the draw tool, which may have
                // been holding a different element.
                workspace.getSceneManager().getSelectionBar().setElement(workspace.getSceneManager().getSelectionBar().getCurrentElement());
                // Bond type is forced to single whenever the draw tool is restored this way.
                workspace.getToolPanel().getConnectTool().setConnectMode(BondOrder.SINGLE);
            }
            workspace.reset();
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
    }
}
