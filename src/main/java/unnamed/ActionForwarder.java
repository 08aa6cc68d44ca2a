package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes a button's action events to the owner's perform method.
 */
final class ActionForwarder implements ActionListener {

    /**
     * The owner instance.
     */
    private IconButtonBehavior owner;

    /**
     * Creates a new action forwarder.
     *
     * @param owner The owner of this instance.
     */
    ActionForwarder(IconButtonBehavior owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.perform();
    }
}
