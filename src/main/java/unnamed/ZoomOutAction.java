/*
 * Toolbar button that calls zoomOut on the zoom combo of the scene's zoom controls. It supplies an
 * icon name, so paintIcon draws nothing.
 */
package unnamed;

import java.awt.Graphics2D;

public final class ZoomOutAction extends AbstractIconButton {

    public ZoomOutAction(Workspace workspace) {
        super(workspace);
        setup();
    }

    @Override
    public final String getIconName() {
        return "toolbars/zoom_out";
    }

    @Override
    public final void paintIcon(Graphics2D g2) {

    }

    @Override
    public final void perform() {
        elementMediator.getSceneManager().getZoomControls().getZoomCombo().zoomOut();
    }

    @Override
    public final String getTooltip() {
        return "Zoom Out";
    }
}
