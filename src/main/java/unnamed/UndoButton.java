package unnamed;

import java.awt.Graphics2D;

/**
 *
 * The undo button.
 */
public final class UndoButton extends AbstractIconButton {

    /**
     * Creates a new icon button.
     *
     * @param ignore The mediator object.
     */
    public UndoButton(Workspace ignore) {
        super(ignore);
        // Starts disabled, before anything can be undone; other code must enable it.
        this.setEnabled(false);
        this.setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/undo";
    }

    @Override
    public final void paintIcon(Graphics2D g) {
    }

    @Override
    public final void perform() {
        // Delegates to the mediator's undo manager.
        this.mediator.getUndoManager().undo();
    }

    @Override
    public final String getTooltip() {
        return "Undo";
    }

}
