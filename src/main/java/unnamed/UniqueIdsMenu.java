/*
 * Builds a Unique IDs menu with an On Atoms group of three AtomIdsActions for variants 0, 1 and 2
 * and an On Bonds group with one BondIdsAction. updateEnabled syncs their checked state from
 * Preferences; the menu itself has no action, icon or keystroke.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class UniqueIdsMenu extends MenuAction
	{
	private final AtomIdsAction atomIdsDefault;
	private final AtomIdsAction atomIdsAlt;
	private final AtomIdsAction atomIdsOther;
	private final BondIdsAction bondIds;

	public UniqueIdsMenu(Workspace workspace)
		{
		super(workspace, "Unique IDs");
		MenuAction atomsMenu;
		atomsMenu = new MenuGroupAction(workspace, "On Atoms");
		atomsMenu.addAction(atomIdsDefault = new AtomIdsAction(workspace, 0));
		atomsMenu.addAction(atomIdsAlt = new AtomIdsAction(workspace, 1));
		atomsMenu.addAction(atomIdsOther = new AtomIdsAction(workspace, 2));
		addAction(atomsMenu);
		MenuGroupAction bondsMenu;
		bondsMenu = new MenuGroupAction(workspace, "On Bonds");
		bondsMenu.addAction(bondIds = new BondIdsAction(workspace));
		addAction(bondsMenu);
		}

	public final void updateEnabled()
		{
		// An atom item is checked only when atom IDs are shown and atomId equals its variant, so
		// at most one is checked, and none if atomId is outside 0 to 2.
		this.atomIdsDefault.setSelected(Preferences.viewAtomIds.value && Preferences.atomId.value == 0);
		this.atomIdsAlt.setSelected(Preferences.viewAtomIds.value && Preferences.atomId.value == 1);
		this.atomIdsOther.setSelected(Preferences.viewAtomIds.value && Preferences.atomId.value == 2);
		this.bondIds.setSelected(Preferences.viewBondIds.value);
		}

	@Override
	public final void execute()
		{
		}

	@Override
	public final void configure(JMenuItem item)
		{
		}

	@Override
	public final void configure(JMenuItem item, int eventModifiers)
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
		return null;
		}
	}
