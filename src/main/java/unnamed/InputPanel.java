/*
 * Swing panel that implements the key, mouse, motion and wheel listener callbacks itself. Click,
 * enter and wheel callbacks are empty, while every key callback, the press, release, drag, move
 * and exit callbacks, and painting after the background all end by throwing.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;

public final class InputPanel extends JPanel implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {

    @Override
    public final void keyPressed(final KeyEvent e) {
        throw null;
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        throw null;
    }

    @Override
    public final void keyTyped(final KeyEvent e) {
        throw null;
    }

    /**
     * AWT also reports each click as a press and a release, which arrive through mousePressed and
     * mouseReleased.
     */
    @Override
    public final void mouseClicked(final MouseEvent e) {
    }

    @Override
    public final void mouseDragged(final MouseEvent e) {
        throw null;
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {
    }

    @Override
    public final void mouseExited(final MouseEvent e) {
        throw null;
    }

    @Override
    public final void mouseMoved(final MouseEvent e) {
        throw null;
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        throw null;
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        throw null;
    }


    @Override
    public final void paintComponent(final Graphics g) {
        // super.paintComponent fills the background first when the panel is opaque.
        super.paintComponent(g);
        throw null;
    }

    @Override
    public final void mouseWheelMoved(final MouseWheelEvent e) {
    }

}
