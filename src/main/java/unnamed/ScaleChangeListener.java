/*
 * Component listener that keeps PlatformFlags.uiScale equal to the horizontal scale of the screen
 * a ProgramFrame is on, checked each time the frame moves.
 */
package unnamed;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ScaleChangeListener extends ComponentAdapter {
    private ProgramFrame component;

    ScaleChangeListener(final ProgramFrame component) {
        this.component = component;
    }

    @Override
    public final void componentMoved(final ComponentEvent e) {
        // Track the display scale of the screen the frame was moved to
        double scale = 1.0;
        // When headless there is no graphics configuration to read, so the scale stays at 1.0;
        // moving from a 1.0 screen to a 2.0 screen updates the shared value once.
        if (!GraphicsEnvironment.isHeadless()) {
            final GraphicsConfiguration graphicsConfiguration = this.component.getGraphicsConfiguration();
            scale = graphicsConfiguration.getDefaultTransform().getScaleX();
        }
        if (scale != PlatformFlags.uiScale) {
            PlatformFlags.uiScale = scale;
            final AppConfig config = AppInfo.currentProduct;
        }
    }
}
