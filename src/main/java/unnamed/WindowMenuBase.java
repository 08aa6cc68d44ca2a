/*
 * Window menu whose content depends on the workspace state. An initialized workspace gets only the
 * minimize and zoom actions. Otherwise the full set of tab, shortcut, widget and workspace actions
 * follows.
 */
package unnamed;

public abstract class WindowMenuBase extends MenuGroup {

	private final SelectTabAction zoomItem, tileItem;

	private final MinimizeAction cascadeItem;

	public WindowMenuBase(final Workspace state, final boolean fullEdition) {
		super(state, "Window");
		// All three items are created whichever branch runs, so the getters never return null,
		// even when the tab items are not added to the menu.
		cascadeItem = new MinimizeAction(state);
		zoomItem = new SelectTabAction(state, false);
		tileItem = new SelectTabAction(state, true);
		if (state.isInitialized()) {
			add(cascadeItem);
			add(new ZoomAction(state));
		} else {
			add(cascadeItem);
			add(new ZoomAction(state));
			addSeparator();
			add(zoomItem);
			add(tileItem);
			addSeparator();
			add(new EditShortcutsAction(state));
			addSeparator();
			add(new ToggleDialogsAction(state));
			add(new WidgetsMenuAction(state));
			add(new CloseAllWidgetsAction(state));
			addSeparator();
			add(new CollectWindowsAction(state));
			add(new DefaultWorkspaceAction(state));
			
			add(new RevertWorkspaceAction(state));
			add(new SaveWorkspaceAction(state));
		}
	}

	public final MenuAction getZoomItem() {
		return zoomItem;
	}

	public final MenuAction getTileItem() {
		return tileItem;
	}

	public final MenuAction getCascadeItem() {
		return cascadeItem;
	}
}
