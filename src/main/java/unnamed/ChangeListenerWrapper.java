/*
 * Keeps the slider panel's lastValue in step with its bound setting, then passes each slider
 * change on to a listener supplied by the caller.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeListenerWrapper implements ChangeListener {

    private ChangeListener delegate;
    private SliderField owner;

    ChangeListenerWrapper(final SliderField owner, final ChangeListener list) {
        this.owner = owner;
        this.delegate = list;
    }

    @Override
    public final void stateChanged(final ChangeEvent e) {
        // The int setting is consulted only when no float setting is bound or the float value
        // already equals lastValue.
        if(owner.floatValue != null && owner.floatValue.value != owner.lastValue) {
            owner.lastValue = owner.floatValue.value;
        } else if(owner.intValue != null && owner.intValue.value != owner.lastValue) {
            owner.lastValue = owner.intValue.value;
        }
        this.delegate.stateChanged(e);
    }

}
