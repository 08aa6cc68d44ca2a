package unnamed;

import javax.swing.JMenu;

/**
 * A top-level menu of the menu bar. Its actions are built as main (choice 0) items and report
 * this menu as their group.
 */
public abstract class MenuGroup extends JMenu {

	public MenuGroup(AppFrame mediator, String title) {
		super(title);
	}

	public final void add(MenuAction action) {
		// The group is set before the item is built and added.
		action.setGroup(this);
		this.add(action.createComponent(0));
	}

	public final void addItem(MenuAction action) {
		// This resolves to add(MenuAction) above, so the group is set here too.
		this.add(action);
	}
}
