/*
 * Builds an Align submenu from six AlignAction children that share one workspace, each pairing an
 * orientation with an alignment type. Choosing the submenu entry itself has no effect. Its execute
 * and both configure overloads are empty, and its icon name and key stroke are null, so all
 * alignment work is done by the child actions in the order they are added.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The alignment menu.
 */
public final class AlignMenu extends MenuAction {
    /**
     * Top, center and bottom (along the horizontal) come first, then left, center and right, split by a separator.
     */
    public AlignMenu(Workspace workspace) {
        super(workspace, "Align");
        addAction(new AlignAction(workspace, Orientation.HORIZONTAL, AlignType.TOP));
        addAction(new AlignAction(workspace, Orientation.HORIZONTAL, AlignType.CENTER));
        addAction(new AlignAction(workspace, Orientation.HORIZONTAL, AlignType.BOTTOM));
        addSeparator();
        addAction(new AlignAction(workspace, Orientation.VERTICAL, AlignType.LEFT));
        addAction(new AlignAction(workspace, Orientation.VERTICAL, AlignType.CENTER));
        addAction(new AlignAction(workspace, Orientation.VERTICAL, AlignType.RIGHT));
    }

    @Override
    public final void execute() {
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
        return null;
    }
}
