/*
 * Menu action, built from a Workspace rather than a frame, that opens a ChemPainter window on the
 * application frame. Its shortcut is the inherited shortcutModifier plus T.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class InteractivePeriodicTableAction extends MenuAction
{
	public InteractivePeriodicTableAction(Workspace workspace)
	{
		super(workspace, "Interactive Periodic Table");
	}

	@Override
	public final void execute()
	{
		new ChemPainter(frame().getWindow().getFrame());
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return KeyStroke.getKeyStroke(KeyEvent.VK_T, shortcutModifier);
	}
}
