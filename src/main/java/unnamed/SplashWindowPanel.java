/*
 * Points the splash's shared graphics field at this panel's Graphics on each paint, so paintSplash
 * draws the splash frame straight onto the panel.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class SplashWindowPanel extends JPanel {
    private ImageLoaderThread loader;


    SplashWindowPanel(final ImageLoaderThread loader) {
        super();
        this.loader = loader;
    }


    @Override
    public final void paintComponent(final Graphics g) {
        loader.splash.graphics = (Graphics2D)g;
        loader.renderer.paintSplash();
    }
}
