/*
 * Menu action titled "Current Selection" that calls zoomTo(0) on the viewer's zoom handler. Its
 * shortcut is the 2 key plus the MenuAction modifier, next to the 1 key used by ActualSizeAction.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CurrentSelectionAction extends MenuAction {

    public CurrentSelectionAction(final Workspace workspace) {
        super(workspace, "Current Selection");
    }

    @Override
    public final void execute() {
        workspace.getViewerContext().getZoomHandler().zoomTo(0);
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_2, modifier);
    }

}
