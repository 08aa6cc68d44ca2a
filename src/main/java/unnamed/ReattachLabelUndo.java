/*
 * Undoable step that restacks a label. apply sets it stacked; revert unstacks it, moves it back to
 * the top-left corner saved at creation, and lays out its text again if it has a layout. A null
 * target turns both into no-ops.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class ReattachLabelUndo extends ChangeAction {
    
    private final DrawableLabel target;
    private final Point2f savedPosition;
    
    public ReattachLabelUndo(Workspace workspace, DrawableLabel proposedTarget) {
        super(workspace);
        
        target = proposedTarget;
        // A copy, so later moves of the label do not alter the position restored on revert.
        savedPosition = target == null ? null : new Point2f(target.getTopLeft());
    }

    @Override
    public final void apply() {
        if (target != null) {
            target.setStacked(true);
        }
    }

    @Override
    public final String describe() {
        return "Reattached updating label";
    }

    @Override
    public final void revert() {
        if (target != null) {
            target.setStacked(false);
            target.moveTo(savedPosition);
            
            if (target.getTextLayout() != null) {
                target.getTextLayout().layout();
            }
        }
    }
}
