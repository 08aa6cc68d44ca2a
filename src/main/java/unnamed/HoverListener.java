/*
 * Highlights one popup option in light gray while the pointer is over it and clears the background
 * on exit, repainting each time; DropdownToggleButton attaches one to each option.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class HoverListener implements MouseListener {

    /**
     * The applicable button.
     */
    private AbstractToggleIconButton button;

    /**
     * Creates a new listener for the specified button.
     *
     * @param button The applicable button.
     */
    HoverListener(AbstractToggleIconButton button) {
        this.button = button;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {

    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        button.setBackground(Color.LIGHT_GRAY);
        button.repaint();
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        // A null background makes the button take its parent's background again.
        button.setBackground(null);
        button.repaint();
    }

    @Override
    public final void mousePressed(MouseEvent e) {

    }

    @Override
    public final void mouseReleased(MouseEvent e) {

    }
}
