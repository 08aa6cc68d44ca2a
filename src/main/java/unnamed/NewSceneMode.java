package unnamed;

import java.util.ArrayList;

/**
 * Undo manager whose stack starts with a new-scene entry.
 */
public final class NewSceneMode extends UndoManager2 {
	private final AppContext appContext;
	/**
	 * Filled once when the class loads with the action classes that this mode names.
	 */
	private static ArrayList types;

	static {
		types = new ArrayList();
		types.add(Translate3dAction.class);
		types.add(RemoveAtomsAction.class);
	}

	public NewSceneMode(final AppContext appContext) {
		super(appContext);
		this.appContext = appContext;

		// Start the undo stack with a new-scene entry.
		undoStack.push(createState());
	}

	@Override
	protected final ObjectLabel createState() {
		return new ObjectLabel(appContext, NewItemType.NEW_SCENE);
	}

	@Override
	public final void snapshot() {
		appContext.getModelState().getActiveTool().setActiveTool(null);

		// Skips clearing when nothing is selected.
		if (appContext.getSelectionHolder().hasSelection()) {
			appContext.getSelectionHolder().clearSelection();
		}
	}

	@Override
	public final void recordAction(ChangeAction entry, boolean type) {
		appContext.getViewController();
		throw new NullPointerException();
	}

	@Override
	public final void undo() {
		appContext.getViewController();
		throw new NullPointerException();
	}

	@Override
	protected final void updateUi() {
		appContext.getViewManager().getSceneCanvas();
		throw new NullPointerException();
	}
}
