package unnamed;

/**
 * A pointer tool for manipulating individual freehand scribbles.
 */

public final class ScribbleTool extends UndoManagerBase {
	private final ProgramImpl program;

	public ScribbleTool(ProgramImpl context) {
		super(context);
		this.program = context;
	}

	/**
	 * Creates the state for a new scribble.
	 */

	@Override
	protected final ObjectLabel createState() {
		// Each new scribble starts from a fresh new-scribble label.
		return new ObjectLabel(program, NewItemType.NEW_SCRIBBLE);
	}

	@Override
	public final void snapshot() {
		// Clears points and selection only when something is selected.
		if (this.program.getScribbleTool().hasSelection()) {
			this.program.getScribbleTool().resetPoints();
			this.program.getScribbleTool().clearSelection(true);
		}
	}

	@Override
	protected final void updateUi() {
		// Calls refreshTabs, which currently always throws.
		this.program.refreshTabs();
	}
}
