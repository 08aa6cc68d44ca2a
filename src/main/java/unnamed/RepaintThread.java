/*
 * SplashWindow.setStatus starts one per status update to repaint the visible splash window.
 */
package unnamed;

final class RepaintThread extends Thread {
    private SplashWindow splash;


    RepaintThread(final SplashWindow splash) {
        super();
        this.splash = splash;
    }


    @Override
    public final void run() {
        splash.window.repaint();
    }
}
