/*
 * Moves the renderer to the next or previous molecule, as chosen by the previous flag, which also
 * sets the label and the shortcut. If another tool is active, the first use only switches to the
 * default tool and presses the select button, so a second use is needed to move.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Selects the next or previous molecule.
 */
public final class SelectMoleculeAction extends MenuAction {
    private final boolean previous;

    public SelectMoleculeAction(Workspace workspace, boolean previous) {
        super(workspace, (previous ? "Previous" : "Next") + " Molecule");
        this.previous = previous;
    }

    @Override
    public final void execute() {
        if (workspace.getToolPanel().getActiveTool() == workspace.getToolPanel().getDefaultTool()) {
            workspace.getRenderer().cycleMolecule(previous);
        } else {
            workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getDefaultTool());
            workspace.getSceneManager().getToolPanel().getSelectButton().setSelected(true);
        }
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
        // Tab alone means next molecule and Alt+Tab means previous; the shape action adds Shift to
        // both.
        return KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                previous ? KeyEvent.ALT_DOWN_MASK : 0);
    }
}
