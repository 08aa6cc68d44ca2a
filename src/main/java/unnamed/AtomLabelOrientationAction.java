/*
 * Records an undoable change of a drawable atom's label orientation. The constructor captures the
 * atom's current flush value, apply sets the new value, and revert puts the captured one back.
 * With a null atom, apply and revert do nothing.
 */
package unnamed;

public final class AtomLabelOrientationAction extends ChangeAction {

    private final DrawableAtom atom;
    private final int atomIndex;
    private final int orientation;

    public AtomLabelOrientationAction(Workspace workspace, DrawableAtom atom, int orientation) {
        super(workspace);

        this.atom = atom;
        // Read at construction, before apply runs, so it holds the orientation to restore on
        // revert. It is -1 when the atom is null.
        this.atomIndex = atom == null ? -1 : atom.getFlush();
        this.orientation = orientation;
    }

    @Override
    public void apply() {
        if (atom != null) {
            atom.setFlush(orientation);
        }
    }

    @Override
    public String describe() {
        StringBuilder d = new StringBuilder("Set atom label orientation to ");

        // Values outside 0 to 4 append nothing, so the text ends with the bare prefix.
        switch (orientation) {
            case 0:
                d.append("auto");
                break;
            case 1:
                d.append("top");
                break;
            case 2:
                d.append("right");
                break;
            case 3:
                d.append("bottom");
                break;
            case 4:
                d.append("left");
                break;
        }

        return d.toString();
    }

    @Override
    public void revert() {
        if (atom != null) {
            atom.setFlush(atomIndex);
        }
    }

}
