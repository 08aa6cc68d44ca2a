/*
 * Records an undoable change to a curve's point list as two snapshots. The constructor copies the
 * points before the edit, and captureNewState copies them after it, so captureNewState must be
 * called once the edit is done. apply and revert each replace the curve's list contents with one
 * of the two snapshots.
 */
package unnamed;

import java.util.ArrayList;

public final class BezierIntersectEdit extends ChangeAction {
    private final BezierCurve source;
    private final ArrayList originalItems = new ArrayList<>();
    private final ArrayList newItems = new ArrayList<>();

    public BezierIntersectEdit(Workspace workspace, BezierCurve sourceCurve) {
        super(workspace);
        source = sourceCurve;
        if (source != null) {
            originalItems.addAll(source.getPoints());
        }
    }

    public final void captureNewState() {
        if (source != null) {
            newItems.addAll(source.getPoints());
        }
    }

    @Override
    public final void apply() {
        if (source != null) {
            source.getPoints().clear();
            source.getPoints().addAll(newItems);
        }
    }

    @Override
    public final String describe() {
        // Equal sizes read as Removed, because only a strictly longer new list counts as an
        // addition.
        return (newItems.size() > originalItems.size() ? "Added" : "Removed")
                + " a bezier intersect point";
    }

    @Override
    public final void revert() {
        if (source != null) {
            source.getPoints().clear();
            source.getPoints().addAll(originalItems);
        }
    }
}
