/*
 * Toolbar button that passes the click to the file menu's save action. It supplies an icon name,
 * so paintIcon draws nothing.
 */
package unnamed;

import java.awt.Graphics2D;

public final class SaveAction extends AbstractIconButton {

    public SaveAction(Workspace workspace) {
        super(workspace);
        setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/save";
    }

    @Override
    public final void paintIcon(Graphics2D g2) {

    }

    @Override
    public final void perform() {
        // All of the save work happens in the file menu's action; this button only triggers it.
        elementMediator.getViewerContext().getToolActions().getFileMenu().getSaveAction().perform();
    }

    @Override
    public final String getTooltip() {
        return "Save";
    }
}
