/*
 * Submenu grouping the horizontal and vertical flip entries. Its own execute, icon and shortcut
 * are empty because each FlipAction child does the work.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlipMenu extends MenuAction {
    
    public FlipMenu(Workspace workspace) {
        super(workspace, "Flip");
        
        // Children appear in this order, horizontal first.
        addChild(new FlipAction(workspace, Orientation.HORIZONTAL));
        addChild(new FlipAction(workspace, Orientation.VERTICAL));
    }

    @Override
    public final void execute() {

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
        return null;
    }
}
