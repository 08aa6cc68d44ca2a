package unnamed;

import java.util.ArrayList;

/**
 * Undo manager whose stack starts with a new-scene entry.
 */
public final class NewSceneMode extends UndoManagerBase {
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

	/**
	 * Deduces covalent bonds between the scene's atoms (those in excludedAtoms left out) from
	 * their coordinates in angstroms, all single; pairs already bonded in bonds (less
	 * excludedBonds) are not bonded again. The new bonds join the scene as one undoable step.
	 */
	public final ArrayList deduceBonds(ArrayList atoms, ArrayList excludedAtoms, ArrayList bonds, ArrayList excludedBonds) {
		ArrayList candidates = new ArrayList(atoms);
		if (excludedAtoms != null) {
			candidates.removeAll(excludedAtoms);
		}
		BondDeducer deducer = new TopologyCitations();
		deducer.setScale(1.0f);
		ArrayList<BondRenderable> added = new ArrayList<BondRenderable>();
		for (Bond bond : deducer.assignBonds(candidates)) {
			boolean known = false;
			if (bonds != null) {
				for (Object old : bonds) {
					if (old != bond && (excludedBonds == null || !excludedBonds.contains(old)) && ((Bond) old).isConnectedTo(bond.getAtom1()) && ((Bond) old).isConnectedTo(bond.getAtom2())) {
						known = true;
						break;
					}
				}
			}
			if (known) {
				((BondRenderable) bond).removeFromAtoms();
			} else {
				added.add((BondRenderable) bond);
			}
		}
		if (!added.isEmpty()) {
			AddBondsCommand command = new AddBondsCommand(appContext, added);
			command.apply();
			command.setDescription("Deduced " + added.size() + " covalent bonds");
			recordAction(command, true);
		}
		return added;
	}
}
