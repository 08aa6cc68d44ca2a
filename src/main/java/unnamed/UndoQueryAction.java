package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that discards pending changes to the query by closing its editor unapplied.
 */
public final class UndoQueryAction extends AbstractIconButton {

    public UndoQueryAction(Workspace workspace) {
        super(workspace);
        setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/undo";
    }

    /**
     * Empty because the icon comes from the named resource.
     */
    @Override
    public final void paintIcon(Graphics2D g2) {
    }

    @Override
    public final void perform() {
        elementMediator.getScrollHandler().endEdit(false);
    }

    @Override
    public final String getTooltip() {
        return "Cancel Changes to Query";
    }
}
