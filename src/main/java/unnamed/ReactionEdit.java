/*
 * Undoable change that swaps a reaction arrow's reactant and product lists between a stored old
 * and new state. Apply installs the new lists, revert restores the old ones, and describe names
 * the edit by the implied flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ReactionEdit extends ChangeAction {
	private final ReactionArrow reaction;
	private final ArrayList oldObjects, newObjects;
	private final ArrayList oldArrows, newArrows;
	private final boolean implied;

	public ReactionEdit(final Workspace workspace, final ReactionArrow reaction, final ArrayList oldObjects,
			final ArrayList oldArrows, final ArrayList newObjects,
			final ArrayList newArrows, final boolean implied) {
		super(workspace);
		// Copies are taken so later changes to the caller's lists don't alter the saved states. A
		// null old list becomes empty, while a null new list makes addAll throw.
		this.newObjects = new ArrayList();
		this.oldObjects = new ArrayList();
		this.newArrows = new ArrayList();
		this.oldArrows = new ArrayList();
		this.reaction = reaction;

		if (oldObjects != null) {
			this.oldObjects.addAll(oldObjects);
		}
		this.newObjects.addAll(newObjects);

		if (oldArrows != null) {
			this.oldArrows.addAll(oldArrows);
		}
		this.newArrows.addAll(newArrows);

		this.implied = implied;
	}

	@Override
	public final void apply() {
		// The object lists fill the reactants and the arrow lists fill the products; with a null
		// reaction both apply and revert do nothing.
		if (reaction != null) {
			reaction.getReactants().clear();
			reaction.getReactants().addAll(newObjects);
			reaction.getProducts().clear();
			reaction.getProducts().addAll(newArrows);
		}
	}

	@Override
	public final String describe() {
		if (implied) {
			return "Built implied reaction";
		} else {
			return "Edited reaction";
		}
	}

	@Override
	public final void revert() {
		if (reaction != null) {
			reaction.getReactants().clear();
			reaction.getReactants().addAll(oldObjects);
			reaction.getProducts().clear();
			reaction.getProducts().addAll(oldArrows);
		}
	}
}
