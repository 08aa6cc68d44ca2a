package unnamed;

import java.util.ArrayList;

/**
 * The objects a viewer dispatches its events to. The viewer's runtime, its events, their bus and
 * the bus's dispatcher are one object here (getEvents returns it), as
 * nothing else is kept at those steps.
 */
public final class ActionDispatcher
{
    private final ArrayList<Object> listeners = new ArrayList<Object>();

    public final ActionDispatcher getEvents()
    {
        return this;
    }

    public final void register(Object listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public final void unregister(Object listener)
    {
        listeners.remove(listener);
    }

    public final ArrayList<Object> getListeners()
    {
        return listeners;
    }
}
