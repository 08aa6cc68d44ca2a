package unnamed;

import java.awt.Graphics2D;

/**
 *
 * The sketch paste button.
 */
public final class PasteButton extends AbstractIconButton {

    /**
     * Creates a new icon button.
     *
     * @param ignore The mediator object.
     */
    public PasteButton(Workspace ignore) {
        super(ignore);
        this.setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/paste";
    }

    @Override
    public final void paintIcon(Graphics2D g) {
    }

    @Override
    public final void perform() {
        // Runs the Edit menu's paste action of the window; a null mediator causes a
        // NullPointerException here.
        this.mediator.getWindow().getStatusBar().getEditMenu().getPasteItem().perform();
    }

    @Override
    public final String getTooltip() {
        return "Paste";
    }

}
