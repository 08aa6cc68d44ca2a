package unnamed;

import java.util.ArrayList;

/**
 * The tabs of a tabbed document panel, in order. Every tab added or removed here gets or loses
 * its header in the panel's tab pane at the same index, and the panel hears of the change.
 */
public final class TabList extends ArrayList<EditorTab> {

	private final TabbedDocumentPanel panel;

	public TabList(final TabbedDocumentPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean add(final EditorTab tab) {
		// Routed through the indexed add so the pane also gets a header and the panel is told.
		add(size(), tab);
		return true;
	}

	@Override
	public final void add(final int index, final EditorTab tab) {
		// The list changes first, so anything the pane triggers sees the list and pane at the same
		// length.
		super.add(index, tab);
		// The pane follows the list, so its headers never point past the end of the list.
		panel.tabbedPane.insertTab(tab.getTitle(), null, null, tab.getFile(), index);
		panel.onTabsChanged();
	}

	@Override
	public final EditorTab remove(final int index) {
		final EditorTab tab = super.remove(index);
		// The earlier flag value is restored rather than false, so a caller that had already
		// suppressed events stays suppressed.
		final boolean suppress = StatusBar.suppressEvents;
		StatusBar.suppressEvents = true;
		panel.tabbedPane.removeTabAt(index);
		StatusBar.suppressEvents = suppress;
		panel.onTabsChanged();
		return tab;
	}

	@Override
	public final boolean remove(final Object tab) {
		// Only the first equal tab is removed, as indexOf finds it.
		final int index = indexOf(tab);
		if (index == -1) {
			return false;
		}
		remove(index);
		return true;
	}
}
