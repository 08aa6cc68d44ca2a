package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;

/**
 * Menu action of a document: its own menu items are set up through initMenuItem and
 * updateMenuItem, and choosing it calls perform.
 */
public abstract class AbstractMenuAction extends MenuAction {

	protected final Document2 document;

	/**
	 * The entries added with addItem, in order; separators are not listed.
	 */
	protected final ArrayList items = new ArrayList();

	public AbstractMenuAction(Document2 document, String label) {
		this(document, label, false);
	}

	public AbstractMenuAction(Document2 document, String label, boolean radio) {
		super(document, label, radio);
		this.document = document;
	}

	public final void addItem(MenuAction item) {
		this.items.add(item);
		this.addChild(item);
	}

	/**
	 * The Swing items built for this action, one per menu variant.
	 */
	public final JMenuItem[] getMenuItems() {
		return this.getItems();
	}

	/**
	 * Tool tip of the menu item, or null for none.
	 */
	public abstract String getDescription();

	public abstract void initMenuItem(JMenuItem menuItem);

	public abstract void updateMenuItem(JMenuItem menuItem, int index);

	public abstract void perform();

	@Override
	public String getIconName() {
		return null;
	}

	@Override
	public final void configure(JMenuItem item) {
		this.initMenuItem(item);
	}

	@Override
	public final void configure(JMenuItem item, int choice) {
		if (this.getDescription() != null)
			item.setToolTipText(this.getDescription());
		this.updateMenuItem(item, choice);
	}

	@Override
	public final void execute() {
		this.perform();
	}
}
