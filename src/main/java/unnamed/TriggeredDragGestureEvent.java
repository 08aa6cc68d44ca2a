/*
 * A drag gesture event that carries a trigger input event supplied by its creator, which serves as
 * a fallback for the superclass's own trigger. The superclass is always given a copy action.
 */
package unnamed;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.event.InputEvent;
import java.util.List;

public final class TriggeredDragGestureEvent extends DragGestureEvent
{
	private final InputEvent triggerEvent;

	public TriggeredDragGestureEvent(DragGestureRecognizer dgr, int dragAction, Point origin, List events, InputEvent trigger)
	{
		super(dgr, DnDConstants.ACTION_COPY, origin, events);
		triggerEvent = trigger;
	}
	
	@Override
	public final InputEvent getTriggerEvent()
	{
		// The trigger taken from the superclass wins; the stored event is returned only when that
		// one is null.
		InputEvent ev = super.getTriggerEvent();
		if(ev==null)
			return triggerEvent;
		else
			return ev;
	}
}
