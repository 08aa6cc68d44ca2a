package unnamed;

import java.util.ArrayList;

/**
 * The mass fragmentation step of the fragmentation tool: the cut molecules leave the document,
 * since their fragments, each marked with its mass, take their place where they were drawn.
 * Reverting puts the cut molecules back.
 */
public final class MarkFragmentsAction extends ChangeAction {
	private final RemoveMoleculesEdit removal;
	private final int count;

	public MarkFragmentsAction(Workspace context, ArrayList cutMolecules) {
		super(context);
		removal = new RemoveMoleculesEdit(context, cutMolecules);
		// The count is taken here, so the description reads e.g. "Fragmented 1 molecule" even if
		// the list changes later.
		count = cutMolecules.size();
	}

	@Override
	public final void apply() {
		// Apply and revert are left entirely to the removal edit.
		removal.apply();
	}

	@Override
	public final void revert() {
		removal.revert();
	}

	@Override
	public final String describe() {
		return "Fragmented " + count + (count == 1 ? " molecule" : " molecules");
	}
}
