/*
 * Menu entry that distributes the selected molecules and graphics across the page along one axis
 * and then resets the workspace. No selection check is made before the call.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DistributeOnPageAction extends MenuAction {

    private final Orientation orientation;

    public DistributeOnPageAction(Workspace workspace, Orientation axis) {
        super(workspace, (axis == Orientation.HORIZONTAL ? "Horizontally" : "Vertically") + " on Page");
        orientation = axis;
    }

    @Override
    public final void execute() {
        // Passing null as the spacing is what separates this entry from the buffer variant, which
        // passes the user's value.
        workspace.getControls().distribute(true, workspace.getRenderer().getSelectedMolecules(), workspace.getRenderer().getSelectedGraphics(), orientation, null);
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return (orientation == Orientation.HORIZONTAL) ? "distribute_hor" : "distribute_vert";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // Menu shortcut mask plus Alt, with minus for horizontal and backslash for vertical.
        return KeyStroke.getKeyStroke((orientation == Orientation.HORIZONTAL ? KeyEvent.VK_MINUS : KeyEvent.VK_BACK_SLASH), (menuShortcutMask + InputEvent.ALT_DOWN_MASK));
    }
}
