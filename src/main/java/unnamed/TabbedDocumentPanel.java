package unnamed;

import java.awt.GridLayout;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import gui.twod.OleDocument;

/**
 * An abstract class for defining panels which have multiple editing tabs
 * contained within.
 * @see {@code JPanel}
 */

public abstract class TabbedDocumentPanel extends JPanel implements ComponentListener {
	protected final TabList tabs = new TabList(this);
	/** The tabs, under the name the tab pane's listeners read them by. */
	final TabList tabList = tabs;
	final AppFrame program;
	
	/** The current editing tab */
	public EditorTab currentTab;

	private final String baseTitle, suffix;
	
	/** A tabbed pane which stores each tab */
	protected final StatusBar tabbedPane;
	
	/** The context menu */
	private ContextMenu viewState;

	/**
	 * Instantiates a new panel which can contain multiple tabs.
	 */
	
	public TabbedDocumentPanel(Workspace program, StatusBar tabbedPane, OleDocument document, String baseTitle, String suffix) {
		this.program = program;
		this.baseTitle = baseTitle;
		this.suffix = suffix;
		this.tabbedPane = tabbedPane;
		// The pane is registered before the first tab is added and selected, so selecting can
		// update it.
		tabbedPane.setTabModel(this);
		addComponentListener(this);
		setLayout(new GridLayout(1, 0));
		// The title is made unique before the document is added, so it is never compared with
		// itself.
		document.setTitle(createUniqueTitle());
		tabs.add(document);
		selectTab(document);
		// Needs the program window already built, since it reads its component.
		this.viewState = new ContextMenu(program, program.getWindow().getComponent());
	}

	/**
	 * Returns the current tabs.
	 * @return a list of the current tabs
	 */
	
	public final TabList getTabs() {
		return tabs;
	}
	
	/**
	 * Returns the currently viewed tab.
	 * @return the current tab
	 */
	
	public final EditorTab getCurrentTab() {
		return currentTab;
	}

	/**
	 * Updates the attributes of the current tab.
	 */
	
	public final void updateTab(String newTitle, String tabDescription, FileFormat tabState) {
		// A null title keeps the existing one; description, format and editor restore still apply.
		if (newTitle != null) {
			this.currentTab.setTitle(newTitle);
			// Assumes the selected pane index matches the current tab.
			this.tabbedPane.setTitleAt(this.tabbedPane.getSelectedIndex(), newTitle);
		}
		
		this.currentTab.setDescription(tabDescription);
		this.currentTab.setUserObject(tabState);
		this.currentTab.restoreEditor();
	}

	/** 
	 * Selects the tab of the file at the specified path (its description).
	 */
	
	public final void selectTabNamed(String title) {
		if (title == null)
			return;
		
		for (Iterator iterator = this.tabs.iterator(); iterator.hasNext();) {
			EditorTab tab = (EditorTab) iterator.next();
			
			if (tab.getFile() != null && tab.getFile().equals(title)) {
				selectTab(tab);
				return;
			}
		}
	}
	
	/**
	 * Selects the specified tab.
	 */

	public final void selectTab(EditorTab newTab) {
		// Reselecting the current tab does nothing; the previous tab saves its state before
		// switching.
		if (newTab != null && this.currentTab != newTab) {
			if (this.currentTab != null)
				this.currentTab.saveState(false);
			
			this.currentTab = newTab;
			this.currentTab.undo();
			int index = this.tabs.indexOf(this.currentTab);
			// Pane indices mirror the tab list order.
			this.tabbedPane.setSelectedIndex(index);
		}
	}

	/**
	 * Tries to close the specified tab and returns the chosen dialog option,
	 * such as {@code DialogOption.CANCEL}.
	 */
	
	public abstract int tryCloseTab(EditorTab tab);

	/**
	 * Removes the specified tab from the tab list.
	 * @param tab the tab to close
	 */

	protected void removeTab(EditorTab tab) {
		if (tab == null) {
			return;
		} else if (tab == this.currentTab) {
			int index = this.tabs.indexOf(tab);
			// Removal by index so the neighbour can be chosen from the same position.
			this.tabs.remove(index);

			// When the last tab is removed, currentTab still refers to the removed tab.
			if (!this.tabs.isEmpty()) {
				// Moves to the tab on the left, or stays at 0 when the first tab closed; e.g.
				// closing index 3 selects 2.
				index = (index != 0) ? index - 1 : index;
				// Suppresses pane change handling while the selection is moved by code.
				StatusBar.suppressEvents = true;
				this.tabbedPane.setSelectedIndex(index);
				StatusBar.suppressEvents = false;
				
				this.currentTab = this.tabs.get(index);
				this.currentTab.undo();
			}
		} else {
			this.tabs.remove(tab);
		}

		// The autosave copy is deleted whatever branch was taken.
		tab.deleteAutosave();
	}

	/**
	 * Closes the current tab.
	 */
	
	public final void closeCurrentTab() {
		tryCloseTab(this.currentTab);
	}

	/**
	 * Closes other tabs depending on the direction.
	 * @param direction -1 - before current tab
   *        0 - all other tabs
   *        1 - after current tab
	 */
	
	public final void closeOtherTabs(int direction) {
		EditorTab focusedTab = this.currentTab;
		int by = this.tabs.indexOf(focusedTab);
		// direction 1 starts after the current tab; -1 and 0 start at the first tab.
		int begin = (direction == 1) ? by + 1 : 0;
		// For -1 the bound is the current index, which shrinks as earlier tabs close.
		for (int j = begin; j < ((direction == -1) ? by : this.tabs.size()); j++) {
			EditorTab tab = this.tabs.get(j);
			
			if (tab != focusedTab) {
				int result = tryCloseTab(tab);
				
				// Any answer but cancel is treated as closed, so the index steps back to revisit
				// the shifted slot and the current tab's index is adjusted.
				if (result != DialogOption.CANCEL) {
					--j;
					
					if (j < by)
						by--;
				}
				
				this.program.reset();
			}
		}

		// Reselecting restores the original tab as current after the loop.
		selectTab(focusedTab);
	}

	/**
	 * Closes all open tabs.
	 * @return {@code true} if all tabs were closed successfully, {@code false}
	 *         if the action was cancelled
	 */
	
	public final boolean closeAllTabs() {
		// No increment: each closed tab shifts the next into slot i; cancel stops the loop and
		// returns false.
		for (int i = 0; i < this.tabs.size();) {
			EditorTab tab = this.tabs.get(i);
			int result = tryCloseTab(tab);
			
			if (result == DialogOption.CANCEL)
				return false;

			this.program.reset();
		}

		return true;
	}

	/**
	 * Closes any tabs with the title matching the specified string.
	 */
	
	public final void removeTabsNamed(String title) {
		if (title == null)
			return;
		
		for (int j = 0; j < this.tabs.size(); j++) {
			EditorTab tab = this.tabs.get(j);
			
			// The current tab is never removed here, even on a matching title.
			if (tab.getTitle() != null && tab.getTitle().equals(title) && tab != this.currentTab) {
				this.tabs.remove(tab);
				j--;
			}
		}
	}

	/**
	 * Closes the current tab if more than one tab is open, otherwise opens a
	 * new tab and removes the current one.
	 */
	
	public final void closeCurrentTabOrAll() {
		if (this.tabs.size() > 1) {
			closeCurrentTab();
			return;
		}
		
		EditorTab tab = this.currentTab;
		// A fresh tab is opened before the old one is removed so the panel is never left empty.
		openTab(null, false);
		removeTab(tab);
	}
	
	/**
	 * Selects the next tab to the left or right.
	 */

	public final void selectAdjacentTab(boolean selectPrevious) {
		int index = this.tabs.indexOf(this.currentTab);
		// Wraps around: previous from index 0 goes to the last tab, next from the last goes to 0.
		index = selectPrevious ? index - 1 : index + 1;

		if (index == -1)
			index = this.tabs.size() - 1;
		else if (index == this.tabs.size())
			index = 0;
		
		selectTab(this.tabs.get(index));
	}

	/**
	 * Generates a new unique tab title.
	 * @return a new tab title
	 */
	
	protected final String createUniqueTitle() {
		StringBuilder builder = new StringBuilder();
		
		// Tries "base.suffix", then "base-2.suffix", "base-3.suffix" and so on until unused.
		for (int j = 1; true; j++) {
			if (builder.length() > 0)
				builder.delete(0, builder.length());
			
			builder.append(this.baseTitle);
			
			if (j > 1) {
				builder.append('-');
				builder.append(Integer.toString(j));
			}

			if (this.suffix != null) {
				builder.append('.');
				builder.append(this.suffix);
			}
			
			String text = builder.toString();
			
			// Uniqueness is checked against file names, not tab titles.
			if (!hasTabWithTitle(text))
				return text;
		}
	}

	/**
	 * Returns a boolean value indicating whether a tab of the file at the specified
	 * path currently exists.
	 */
	
	public final boolean hasTabNamed(String title) {
		for (Iterator iterator = this.tabs.iterator(); iterator.hasNext();) {
			EditorTab tab = (EditorTab) iterator.next();
			
			// A null path never matches, since tabs without a file are skipped.
			if (tab.getFile() != null && tab.getFile().equals(title))
				return true;
		}
		
		return false;
	}

	/**
	 * Returns a boolean value indicating whether a tab with the specified
	 * filename exists.
	 */
	
	public final boolean hasTabWithTitle(String title) {
		if (title == null)
			return false;
		
		for (Iterator iterator = this.tabs.iterator(); iterator.hasNext();) {
			EditorTab tab = (EditorTab) iterator.next();
			
			if (tab.getFileName().equals(title))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Opens a new editor tab.
	 */
	
	public abstract void openTab(String filePath, boolean loadFile);

	public abstract void onTabsChanged();

	/**
	 * Opens a new, empty document in a tab of its own, under the given title or, without one, a
	 * new unique title; a formatted document starts from the page format of the current one.
	 */
	public abstract void newDocument(String title, boolean formatted);

	/** The current tab, as the document the save dialogs and actions work on. */
	public final EditorTab getModel() {
		return currentTab;
	}

	public final EditorTab getActiveDocument() {
		return currentTab;
	}

	/**
	 * Instantiates a panel of tabs for a window of another kind (the 3D scene, the handwriting
	 * program, the database window), whose documents are tabs of their own kind.
	 */
	protected TabbedDocumentPanel(AppFrame program, StatusBar tabbedPane, EditorTab document, String baseTitle, String suffix) {
		this.program = program;
		this.baseTitle = baseTitle;
		this.suffix = suffix;
		this.tabbedPane = tabbedPane;
		tabbedPane.setTabModel(this);
		addComponentListener(this);
		setLayout(new GridLayout(1, 0));
		document.setTitle(createUniqueTitle());
		tabs.add(document);
		selectTab(document);
		this.viewState = new ContextMenu(program, program.getWindow().getComponent());
	}
}
