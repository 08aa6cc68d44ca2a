/*
 * Application-wide singleton that builds and owns the scene's shared state and hands it to the
 * rest of the program. That state is the model state, selection holder, collection holder, toolbar
 * setup, undo manager and view manager. Several getters return the same object under different
 * names: the model state, the selection holder and the scene canvas each have aliases. The
 * AppFrame overrides expose these objects under base types, such as the view manager as the window
 * and NewSceneMode as the undo manager. applyModel pushes a style Setting onto every selected
 * atom, electron group, bond and highlight.
 */
package unnamed;

import java.util.ArrayList;

public final class AppContext extends AppFrame {
	/**
	 * Created before the instance below, since static fields initialise in textual order.
	 */
	private final static C3sMeshBondsStyleLoader settings = new C3sMeshBondsStyleLoader();
	/**
	 * The only instance, because the constructor is private; getInstance returns it.
	 */
	private final static AppContext instance = new AppContext();
	private final ViewManager viewManager = new ViewManager();
	private final ModelState modelState;
	private final HostHolder hostHolder;

	private final SelectionHolder selectionHolder;
	private final CollectionHolder collectionHolder;
	private final ToolbarSetup toolbarSetup;
	private final DocumentLists documentLists;
	private final NewSceneMode newSceneMode;
	private PanelModeController panelModeController;
	private final MainController mainController;
	private ViewController viewController;
	private ToolbarState toolbarState;

	/**
	 * Each holder receives this context. newSceneMode is built last, and its constructor pushes
	 * the first undo entry through this context.
	 */
	private AppContext() {
		hostHolder = new HostHolder(this);
		selectionHolder = new SelectionHolder(this);
		collectionHolder = new CollectionHolder(this);
		documentLists = new DocumentLists(null, null, null);
		modelState = new ModelState();
		toolbarSetup = new ToolbarSetup(this);
		mainController = new MainController(this);
		newSceneMode = new NewSceneMode(this);
	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * Styles the current selection. Only a Setting contained in RenderSettings.DEFAULT is applied,
	 * and each selected item goes to setting.collect in the order atoms, electrons, bonds,
	 * highlights. With nothing selected, no item is collected.
	 */
	@Override
	public final void applyModel(final Setting setting) {
		if (RenderSettings.DEFAULT.contains(setting)) {
			StylesDialog.suppressUpdates = true;
			if (selectionHolder.hasSelection()) {
				for (final AtomNode atomNode : (ArrayList<AtomNode>) selectionHolder.getSelectedAtoms()) {
					setting.collect(atomNode);
				}

				for (final ElectronsRenderable electrons : (ArrayList<ElectronsRenderable>) selectionHolder.getSelectedElectrons()) {
					setting.collect(electrons);
				}

				for (final BondRenderable bond : (ArrayList<BondRenderable>) selectionHolder.getSelectedBonds()) {
					setting.collect(bond);
				}

				for (final AbstractTool highlight : (ArrayList<AbstractTool>) selectionHolder.getSelectedHighlights()) {
					setting.collect(highlight);
				}
			}
		}
	}

	/**
	 * Sets the flag on the model state's active-tool holder, the same holder NewSceneMode.snapshot
	 * resets.
	 */
	public final void refreshSelection() {
		if (modelState != null) {
			modelState.getActiveTool().setFlag(true);
		}
	}

	public final ModelState getModelState() {
		return modelState;
	}

	public final ToolbarState getToolbarState() {
		return toolbarState;
	}

	/**
	 * Static, so the style loader can be read without going through the instance.
	 */
	public final static C3sMeshBondsStyleLoader getSettings() {
		return settings;
	}

	public final ViewManager getViewManager() {
		return viewManager;
	}

	@Override
	public final void configure() {
		viewManager.getSceneCanvas();
		throw new NullPointerException();
	}

	@Override
	public final void reset() {
		if (selectionHolder != null) {
			selectionHolder.flushSelection();
		}

		if (viewManager.getDocumentTabs() != null) {
			viewManager.getSceneCanvas().display();
			viewManager.getMenuBar().repaint();
			// the view controller is never assigned
			throw new NullPointerException();
		}
	}

	/**
	 * The view manager doubles as the window context.
	 */
	@Override
	public final WindowContext getWindow() {
		return viewManager;
	}

	public final ViewController getViewController() {
		return viewController;
	}

	@Override
	public final ToolDispatcher getToolHandler() {
		return viewController;
	}

	public final PanelModeController getPanelModeController() {
		return panelModeController;
	}

	@Override
	public final WidgetLayoutManager getSidebar() {
		return toolbarState;
	}

	@Override
	public final ToggleTool getToggleTool() {
		return panelModeController;
	}

	@Override
	public final ToolGroup getToolGroup() {
		return toolbarSetup;
	}

	/**
	 * NewSceneMode serves as the undo manager, so snapshot and undo calls land there.
	 */
	@Override
	public final UndoManagerBase getUndoManager() {
		return newSceneMode;
	}

	public final SelectionHolder getSelectionHolder() {
		return selectionHolder;
	}

	public final NewSceneMode getNewSceneMode() {
		return newSceneMode;
	}

	/**
	 * Alias of getSelectionHolder; getSceneSelection returns the same holder.
	 */
	public final SelectionHolder getSelection() {
		return selectionHolder;
	}

	/**
	 * The scene's contents: molecules, atoms, bonds and the other items.
	 */
	public final ModelState getDocument() {
		return modelState;
	}

	/**
	 * Alias of getModelState and getDocument.
	 */
	public final ModelState getPageContents() {
		return modelState;
	}

	/**
	 * The 3D canvas the scene is drawn on.
	 */
	public final SceneCanvas getPage() {
		return viewManager.getSceneCanvas();
	}

	/**
	 * Redraws the scene after its objects or styles changed.
	 */
	public final void refresh() {
		// Draws only when the view manager has a canvas; otherwise the call does nothing.
		if (viewManager.getSceneCanvas() != null) {
			viewManager.getSceneCanvas().display();
		}
	}

	/**
	 * Applies the pending selection changes before the selection is read.
	 */
	public final void flushEdits() {
		selectionHolder.flushSelection();
	}

	public final SelectionHolder getSceneSelection() {
		return selectionHolder;
	}


	/** The scene's atoms, bonds and molecules (getModelState). */
	public final ModelState getModel() {
		return modelState;
	}

	/** Tells the user that the chosen tool works only in the 2D drawing window. */
	public final void reportUnsupported() {
		new MessageDialog(MessageType.WARNING,
				new DialogMessage("Not Available", "This tool is not available in the 3D window."),
				getWindow().getFrame(), null).configure();
	}
}
