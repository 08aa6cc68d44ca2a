/*
 * Shows a character button's value in the shared display while the pointer is over the button and
 * clears it when the pointer leaves. After each change it repaints a 100 by 100 area at the
 * origin, either on the button's hoverTarget when it has one or on the display itself.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class CharHoverListener implements MouseListener {
    private CharacterDisplay display;
    private CharacterButton button;

    CharHoverListener(CharacterButton button, CharacterDisplay display) {
        this.button = button;
        this.display = display;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Intentionally blank
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        display.setDisplayedText(button.getValue());
        if (button.hoverTarget == null) {
            display.repaint(0, 0, 100, 100);
        } else {
            button.hoverTarget.repaint(0, 0, 100, 100);
        }
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        // Setting null text makes the display's getText return null, which CharPreviewPanel treats
        // as nothing to paint.
        display.setDisplayedText((String) null);
        if (button.hoverTarget == null) {
            display.repaint(0, 0, 100, 100);
        } else {
            button.hoverTarget.repaint(0, 0, 100, 100);
        }
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        // Intentionally blank
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        // Intentionally blank
    }
}
