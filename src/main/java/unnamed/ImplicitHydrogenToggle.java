package unnamed;

/**
 * Undoable action that flips whether an atom's implicit hydrogens are hidden.
 */
public final class ImplicitHydrogenToggle extends ChangeAction {
	private final DrawableAtom atom;
	private final boolean hidden;

	public ImplicitHydrogenToggle(final Workspace workspace, final DrawableAtom a) {
		super(workspace);
		this.atom = a;
		// The state is captured at construction, so apply and revert stay consistent however often
		// they are called. isChiral is the atom's Show Implicit Hydrogens flag: hidden is true when
		// this edit hides them.
		this.hidden = a.isChiral();
	}

	@Override
	public void apply() {
		this.atom.setChiral(!this.hidden);
	}

	@Override
	public String describe() {
		final StringBuilder sb = new StringBuilder();
		sb.append(this.hidden ? "Hid" : "Shown");
		sb.append(" implicit hydrogens");
		return sb.toString();
	}

	@Override
	public void revert() {
		this.atom.setChiral(this.hidden);
	}
}
