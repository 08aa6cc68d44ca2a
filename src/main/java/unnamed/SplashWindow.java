package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Calendar;

import javax.swing.JWindow;

/**
 * Displays a splash screen with loading progress.
 */
public abstract class SplashWindow {
    /** Year this copyright is effective through. */
    private final String  copyrightYear  =
                              Integer.toString(Calendar
                              .getInstance()
                              .get(Calendar.YEAR));
    private final SplashScreen    splash;
    final         URL             imageUrl;
    private final Color           textColor;

    /**
     * Starts at -1 so the first status update shows step 0; the total grows when callers pass
     * increment.
     */
    protected int           currentStep  = -1,
                            totalSteps   = 45;
    private Dimension       size;
    Graphics2D              graphics;
    private String          message      = "Loading";
    JWindow                 window;
    BufferedImage           image;
    private boolean         error,
                            running      = true;


    /**
     * Constructs the splash window.
     * @param steps the step count (not used).
     * @param textColor the text color.
     */
    public SplashWindow(final int    steps,
                        final Color  textColor) {
        super();

        this.textColor = textColor;
        // Without a native splash screen, size and graphics stay null until a window is created.
        splash    = SplashScreen.getSplashScreen();
        imageUrl  = splash == null ? null : splash.getImageURL();

        // use the size and graphics of the current SplashScreen
        if (splash != null) {
            this.size = splash.getSize();
            graphics = splash.createGraphics();
        }

        // initialize character-transforms
        for (int index = Cipher2.baseChars.length;
             index < Cipher2.upperChars.length; index++) {
            Cipher2.upperChars[index] =
                    (char)(128 - Cipher2.upperChars[index]);
        }
        for (int index = Cipher2.baseChars.length;
             index < Cipher2.lowerChars.length; index++) {
            Cipher2.lowerChars[index] =
                    (char)(128 - Cipher2.lowerChars[index]);
        }
        for (int index = 0;
             index < Cipher2.otherChars.length; index++) {
            Cipher2.otherChars[index] =
                    (char)(128 - Cipher2.otherChars[index]);
        }
        for (int index = Cipher2.baseChars.length;
             index < Cipher2.symbolChars.length; index++) {
            Cipher2.symbolChars[index] =
                    (char)(128 - Cipher2.symbolChars[index]);
        }
        for (int index = 0;
             index < Cipher2.digitChars.length; index++) {
            Cipher2.digitChars[index] =
                    (char)(128 - Cipher2.digitChars[index]);
        }
    }


    /**
     * Sets the status of the viewer.
     * @param message the message to set.
     * @param increment whether to increment the maximum value.
     */
    public final void setStatus(final String   message,
                                final boolean  increment) {
        if (increment) {
            totalSteps++;
        }

        this.message = message;
        //  bump the counter
        if (!error) {
            currentStep++;
        }

        // The native splash is drawn directly; otherwise the window is repainted, which paints
        // through the panel's graphics.
        if ((splash != null) && splash.isVisible()) {
            //  draw a new frame on top of previous content
            paintSplash();
            //  show the update
            splash.update();
        } else if ((window != null) && window.isVisible()) {
            new RepaintThread(this)
                    .start();
            window.repaint();
        }
    }


    /**
     * Paints the splash screen context.
     */
    final void paintSplash() {
        //reset display in-between frames
        graphics.setComposite(AlphaComposite.Clear);
        final Dimension area = (size != null) ? size : window.getSize();
        graphics.fillRect(0, 0, area.width, area.height);
        graphics.setPaintMode();
        if (window != null) {
            graphics.drawImage(image, 0, 0, window);
        }
        graphics.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        graphics.setRenderingHint(
                RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        graphics.setFont(
                Preferences.createFont(10F));

        final float progress = getProgress();
        paintContent(graphics,
                     progress);
        graphics.setColor(textColor);
        graphics.drawString("\u00A9 2007-" + copyrightYear +
                            " Example Corp.", 35, 340);
        graphics.drawString("All rights reserved.", 35, 354);
        graphics.drawString("version " + AppInfo.info.getVersion(), 210, 74);
        if (error) {
            graphics.setColor(Color.RED);
            // The prefix is added on every paint, so repeated paints after an error stack it onto
            // the message.
            message = "ERROR: " + message;
        }
        graphics.setFont(
                Preferences.createFont(Font.ITALIC,
                                                       10F));
        graphics.drawString(message, 35, 368);
        paintOverlay(graphics,
                     progress);
    }


    /**
     * Paints splash screen content.
     * @param gc the graphics context.
     * @param progress amount of progress displayed.
     */
    protected abstract void paintContent(final Graphics2D  gc,
                                         final float       progress);


    /**
     * Paints splash screen overlay.
     * @param gc the graphics context.
     * @param progress amount of progress displayed.
     */
    protected abstract void paintOverlay(final Graphics2D  gc,
                                         final float       progress);


    /**
     * Gets the fraction of the work done.
     */
    protected float getProgress() {
        // With the defaults the first update gives 0/45 = 0.0, and 45 updates reach 44/45 of the
        // bar.
        return (float)currentStep / (float)totalSteps;
    }


    /**
     * Sets error flag.
     * @param error ignored; the flag is always set.
     */
    public final void setError(final boolean error) {
        // The argument is ignored, so the error state cannot be cleared once set.
        this.error = true;
    }


    /**
     * Close the splash screen
     */
    public final void close() {
        running = false;

        if ((splash != null) && splash.isVisible()) {
            splash.close();
        } else if ((window != null) && window.isVisible()) {
            window.setVisible(false);
            window.dispose();
            window = null;
        }
    }


    /**
     * Opens a splash window if the splash screen is not visible.
     */
    public final void show() {
        // A visible native splash screen needs no separate window.
        if ((splash != null) && splash.isVisible()) {
            return;
        }
        // load and show the window on another thread
        new ImageLoaderThread(this,
                              this)
                .start();
    }


    /**
     * Gets status of running.
     * @return the running status.
     */
    public final boolean isRunning() {
        return running;
    }
}
