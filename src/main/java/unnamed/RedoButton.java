package unnamed;

import java.awt.Graphics2D;

/**
 *
 * The redo button.
 */
public final class RedoButton extends AbstractIconButton {

    /**
     * Creates a new icon button.
     *
     * @param ignore The mediator object.
     */
    public RedoButton(Workspace ignore) {
        super(ignore);
        // Starts disabled, before anything can be redone; other code must enable it.
        this.setEnabled(false);
        this.setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/redo";
    }

    @Override
    public final void paintIcon(Graphics2D g) {
    }

    @Override
    public final void perform() {
        // Delegates to the mediator's undo manager.
        this.mediator.getUndoManager().redo();
    }

    @Override
    public final String getTooltip() {
        return "Redo";
    }

}
