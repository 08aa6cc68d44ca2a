/*
 * An OpenGL panel that implements GL, key, mouse and mouse-wheel callbacks. Only init, reshape and
 * mousePressed contain logic. init checks OpenGL support once per process through the static
 * glInfo, reports a missing version in a dialog and sets depth and culling state. reshape sizes
 * the viewport, scaling it by PlatformFlags.scaleFactor on non-Mac displays. Hidden panels skip
 * both.
 */
package unnamed;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.awt.GLJPanel;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.nio.file.Files;

public final class SceneCanvas extends GLJPanel implements GLEventListener, KeyListener,
    MouseListener, MouseMotionListener, MouseWheelListener {
    /**
     * Static, so a single snapshot is shared by every instance. The first visible init creates it,
     * and later init calls on any panel skip the capability checks.
     */
    public static GlCapabilities glInfo;
    public static boolean settingsFileExists;

    static {
        // Evaluated once, when the class is loaded. A settings file created later does not change
        // this flag for the rest of the run.
        settingsFileExists = Files.exists(AppPaths.settingsFile);
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
    }

    @Override
    public final void display(GLAutoDrawable drawable) {
        if (!isVisible()) {
            return;
        }
    }
    @Override
    public final void dispose(GLAutoDrawable drawable) {

    }
    @Override
    public final void init(GLAutoDrawable drawable) {
        // A hidden panel does nothing here, not even create glInfo, so the checks run on the first
        // init that happens while the panel is visible.
        if (!isVisible()) {
            return;
        }

        final GL2 gl = drawable.getGL().getGL2();

        // Once glInfo exists, this block is skipped and only the depth and culling state below is
        // applied.
        if (glInfo == null) {
            glInfo = new GlCapabilities(gl);

            // Without GL2, an error dialog is built and the method returns, skipping printInfo and
            // the state setup below for this call.
            if (!glInfo.isGl2Supported()) {
                final Object icon = MessageDialog.ERROR_ICON;
                final MessageType type = MessageType.ERROR;
                new DialogMessage("OpenGL 2 Not Supported!", AppInfo.current.getName() + " requires OpenGL 2 support."
                    + " This computer does not have OpenGL 2 support.");
                return;
            } else {
                // GL2 is present but 2.1 is not, so this is only a warning. The return still skips
                // printInfo and the depth and culling setup for this call. Because glInfo is
                // already set, later init calls go straight to the state setup.
                if (!glInfo.isGl21Supported()) {
                    final Object icon = MessageDialog.ERROR_ICON;
                    final MessageType type = MessageType.WARNING;
                    new DialogMessage("OpenGL 2.1 Not Supported!", "While this computer supports OpenGL 2, it"
                        + " does not have the latest OpenGL 2.1 update available,"
                        + " and issues with this application may occur.");
                    return;
                }
            }

            // Driver details are printed only when the settings file existed at class load.
            if (settingsFileExists) {
                glInfo.printInfo();
            }
        }

        // With a clear depth of 1.0 and LEQUAL, a fragment at the same depth as an earlier one
        // still passes. Back-facing polygons are culled.
        gl.glClearDepth(1.0);
        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glDepthFunc(GL.GL_LEQUAL);
        gl.glEnable(GL.GL_CULL_FACE);
        gl.glCullFace(GL.GL_BACK);

    }

    @Override
    public final void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        if (!isVisible()) {
            return;
        }

        final GL2 gl = drawable.getGL().getGL2();

        // Keeps the viewport at least one pixel tall when the panel is collapsed to zero height.
        if (height == 0) {
            height = 1;
        }
        // Sizes are used as given on Mac or at scale 1.0. Otherwise both are scaled and rounded:
        // for example, 800×600 at scale 1.5 gives a 1200×900 viewport. Math.round on a double
        // returns a long, hence the int casts.
        if (PlatformFlags.isMac || PlatformFlags.scaleFactor == 1.0) {
            gl.glViewport(0, 0, width, height);
        } else {
            gl.glViewport(0, 0,
                (int) Math.round(PlatformFlags.scaleFactor * width),
                (int) Math.round(PlatformFlags.scaleFactor * height));
        }
    }
    @Override
    public final void mouseDragged(MouseEvent ev) {

    }
    @Override
    public final void mouseMoved(MouseEvent ev) {

    }
    @Override
    public final void mouseClicked(MouseEvent ev) {

    }
    @Override
    public final void mouseEntered(MouseEvent ev) {

    }
    @Override
    public final void mouseExited(MouseEvent ev) {

    }
    @Override
    public final void mousePressed(MouseEvent ev) {
        // ButtonBarFactory decides what counts as a popup trigger; such presses, and double-click
        // presses, return early.
        if (ButtonBarFactory.isPopupTrigger(ev)) {
            return;
        }

        if (ev.getClickCount() == 2) {
            return;
        }
    }
    @Override
    public final void mouseReleased(MouseEvent ev) {
    }
    @Override
    public final void mouseWheelMoved(MouseWheelEvent ev) {

    }
    @Override
    public final void keyPressed(KeyEvent ev) {

    }
    @Override
    public final void keyReleased(KeyEvent ev) {

    }
    @Override
    public final void keyTyped(KeyEvent ev) {
    }
}
