/*
 * Undoable change that switches whether a carbon atom's label is shown. It captures the atom's
 * state at construction so that apply and revert can move between the two states.
 */
package unnamed;

public final class CarbonLabelAction extends ChangeAction {

    private final DrawableAtom atom;
    private final boolean hidden;
    private final boolean labelVisible;
    private final int defaultLabel;

    public CarbonLabelAction(final Workspace workspace, final DrawableAtom a) {
        super(workspace);
        atom = a;
        hidden = a.isLabelVisible();
        labelVisible = a.isTerminal();
        defaultLabel = a.getValenceState();
    }

    @Override
    public final void apply() {
        // When the captured flag is true, apply sets valence -1 and clears hidden; otherwise it
        // sets valence 2 and hidden true.
        atom.setValence(hidden ? -1 : 2);
        atom.setHidden(!hidden);
    }

    @Override
    public final String describe() {
        StringBuilder stringBuilder = new StringBuilder();
        // The text follows the same captured flag, so a true flag gives "Hid carbon label".
        stringBuilder.append(hidden ? "Hid" : "Shown").append(" carbon label");
        return stringBuilder.toString();
    }

    @Override
    public final void revert() {
        // Puts back the valence state and the second flag captured in the constructor.
        atom.setValence(defaultLabel);
        atom.setHidden(labelVisible);
    }
}
