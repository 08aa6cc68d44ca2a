/*
 * Queues an ElementCaretTask on every caret move, so the toolbar is rebound to the label's text
 * styles later on the event thread.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class ElementCaretListener implements CaretListener
{
	final Workspace context;
	final ElementLabelEditor panel;

	ElementCaretListener(ElementLabelEditor editor, Workspace context)
	{
		this.panel = editor;
		this.context = context;
	}

	@Override
	public final void caretUpdate(CaretEvent e)
	{
		EventQueue.invokeLater(new ElementCaretTask(this));
	}
}
