/*
 * Selects every atom and item in the document by passing new copies of the document's lists. If
 * another tool is active and the selection is not empty, it also switches to the default tool. The
 * workspace is reset only when the crawlingAnts preference is off.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Selects everything in the document.
 */
public final class SelectAllMenuAction extends MenuAction {
    public SelectAllMenuAction(Workspace workspace) {
        super(workspace, "All");
    }

    @Override
    public final void execute() {
        workspace.getRenderer().setSelection(new ArrayList(workspace.getDocument().getAtoms()),
                new ArrayList(workspace.getDocument().getItems()));
        // hasSelection is checked after setSelection, so an empty document leaves the active tool
        // unchanged.
        if (workspace.getToolPanel().getActiveTool() != workspace.getToolPanel().getDefaultTool()
                && workspace.getRenderer().hasSelection()) {
            workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getDefaultTool());
            // The select button is set as well, keeping the tool panel in step with the active
            // tool.
            workspace.getSceneManager().getToolPanel().getSelectButton().setSelected(true);
        }
        if (!Preferences.crawlingAnts.value)
            workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_A, shortcutMask);
    }
}
