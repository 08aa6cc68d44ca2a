/*
 * Runs on its own thread: reads the splash image from the splash's image URL, then builds a
 * JWindow holding a SplashWindowPanel, sizes it to the image, centres it on screen and shows it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JWindow;

final class ImageLoaderThread extends Thread {
    /**
     * SplashWindow.show passes the same object for both; the panel paints through renderer, while
     * splash holds the image and the window.
     */
    final SplashWindow renderer,splash;


    ImageLoaderThread(final SplashWindow splash,
                      final SplashWindow renderer) {
        super();
        this.splash   = splash;
        this.renderer = renderer;
    }


    @Override
    public final void run() {
        try {
            splash.image = ImageIO.read(splash.imageUrl);
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
        splash.window = new JWindow();
        final SplashWindowPanel panel = new SplashWindowPanel(this);
        splash.window.add(panel, BorderLayout.CENTER);
        splash.window.setPreferredSize(
                new Dimension(splash.image.getWidth(),
                              splash.image.getHeight()));
        splash.window.pack();
        ButtonBarFactory.centerOnScreen((Component)splash.window);
        splash.window.setVisible(true);
    }
}
