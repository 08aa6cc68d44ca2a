package unnamed;

import java.awt.event.MouseEvent;

/**
 * Waits one second after a press and then opens the dropdown popup if the press has not ended.
 */
final class PressHoldThread extends Thread {

    /**
     * The instigating mouse event.
     */
    private MouseEvent event;

    /**
     * The owner instance.
     */
    private DropdownToggleButton owner;

    /**
     * Creates a new thread.
     *
     * @param owner The button being pressed.
     * @param e     The press event.
     */
    PressHoldThread(DropdownToggleButton owner, MouseEvent e) {
        this.owner = owner;
        this.event = e;
    }

    @Override
    public final void run() {
        try {
            sleep(1000);

            // The flag is cleared on release or drag, so a short click or an earlier drag does
            // nothing here.
            if (this.owner.dragging) {
                // Called off the event dispatch thread, so the popup is shown from this background
                // thread.
                this.owner.mouseDragged(this.event);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
