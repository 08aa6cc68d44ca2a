/*
 * Toolbar action that closes the active label editor. When the editor's host is an atom or bond,
 * it shows the host's label again and records an undoable edit that sets its query to null. It
 * does nothing without an active editor and only closes the editor for any other host.
 */
package unnamed;

import java.awt.Graphics2D;

public final class RemoveQueryAction extends AbstractIconButton {
    /** The workspace the action works on. */
    private final Workspace workspace;

    public RemoveQueryAction(Workspace workspace) {
        super(workspace);
        this.workspace = workspace;
        setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/close";
    }

    @Override
    public final void paintIcon(Graphics2D g) {

    }

    @Override
    public final void perform() {
        ChangeAction action = null;

        if (workspace.getScrollHandler().getActiveEditor() != null) {
            DocumentModel h = workspace.getScrollHandler().getActiveEditor().getHost();
            // The editor is closed before the host type is checked, so it closes even when the
            // host is neither an atom nor a bond.
            workspace.getScrollHandler().closeEditor();

            if (h != null) {
                if (h instanceof DrawableAtom) {
                    DrawableAtom a = (DrawableAtom) h;
                    a.setSuppressLabel(false);

                    action = new AtomQueryEdit(workspace, a, null);
                } else if (h instanceof DrawableBond) {
                    DrawableBond b = (DrawableBond) h;
                    b.setSuppressLabel(false);

                    action = new BondQueryEdit(workspace, b, null);
                }

                if (action != null) {
                    // The edit is applied before it is pushed, so the undo stack receives an edit
                    // that is already in effect.
                    action.apply();
                    workspace.getUndoStackManager().push(action, true);
                    workspace.reset();
                }
            }
        }
    }

    @Override
    public final String getTooltip() {
        return "Remove Query";
    }
}
