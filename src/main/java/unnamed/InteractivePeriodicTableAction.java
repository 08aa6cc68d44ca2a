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
	public final void perform()
	{
		new ChemPainter(frame().getWindow().getFrame());
	}

	@Override
	public final void initMenuItem(JMenuItem item)
	{
	}

	@Override
	public final void updateMenuItem(JMenuItem item, int id)
	{
	}

	@Override
	public final String getDescription()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return KeyStroke.getKeyStroke(KeyEvent.VK_T, shortcutModifier);
	}
}
