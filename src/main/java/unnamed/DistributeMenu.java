/*
 * Submenu holding the distribute entries: on-page distribution for both axes, a separator, then
 * buffer-space distribution for both axes.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DistributeMenu extends MenuAction {

    public DistributeMenu(Workspace workspace) {
        super(workspace, "Distribute");
        
        addChild(new DistributeOnPageAction(workspace, Orientation.HORIZONTAL));
        addChild(new DistributeOnPageAction(workspace, Orientation.VERTICAL));
        addSeparator();
        addChild(new DistributeBufferAction(workspace, Orientation.HORIZONTAL));
        addChild(new DistributeBufferAction(workspace, Orientation.VERTICAL));
    }

    /**
     * Does nothing; the container only groups its children, which carry the actual work.
     */
    @Override
    public final void execute() {

    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    /**
     * No icon and, below, no shortcut for the submenu itself; only the children have them.
     */
    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
