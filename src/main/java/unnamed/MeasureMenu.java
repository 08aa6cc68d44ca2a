package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * The Measure menu: lays rulers over the selection, either one along the diagonal of its bounds or
 * two along its width (below it) and its height (to its right). The rulers are added to the
 * document's overlays as one undoable measurement.
 */
public final class MeasureMenu extends MenuAction {

    /** Gap between the selection and the width and height rulers. */
    private static final float GAP = 10f;

    /** -1 for the menu itself, 0 for the diagonal, 1 for width and height. */
    private final int mode;

    public MeasureMenu(Workspace workspace) {
        super(workspace, "Measure");
        // The parent only holds the two choices; execute on it does nothing.
        this.mode = -1;
        addChild(new MeasureMenu(workspace, 0));
        addChild(new MeasureMenu(workspace, 1));
    }

    private MeasureMenu(Workspace workspace, int mode) {
        super(workspace, mode == 0 ? "Diagonal" : "Width and Height");
        this.mode = mode;
    }

    @Override
    public final void execute() {
        if (mode < 0 || !workspace.getRenderer().hasSelection()) {
            return;
        }
        final Rectangle2D bounds = BoundsUtil.collectBounds(workspace.getRenderer().getSelectedAtoms(), workspace.getRenderer().getSelectedBonds(), workspace.getRenderer().getSelectedGraphics(), true);
        // Without bounds nothing is added and no edit is pushed.
        if (bounds == null) {
            return;
        }
        final float minX = (float) bounds.getMinX(), minY = (float) bounds.getMinY();
        final float maxX = (float) bounds.getMaxX(), maxY = (float) bounds.getMaxY();
        final ArrayList rulers = new ArrayList();
        if (mode == 0) {
            // The ruler runs from the minimum corner to the maximum corner of the bounds.
            rulers.add(new RulerShape(new Point2f(minX, minY), new Point2f(maxX, maxY)));
        } else {
            rulers.add(new RulerShape(new Point2f(minX, maxY + GAP), new Point2f(maxX, maxY + GAP)));
            rulers.add(new RulerShape(new Point2f(maxX + GAP, minY), new Point2f(maxX + GAP, maxY)));
        }
        final MeasurementEdit edit = new MeasurementEdit(workspace, rulers);
        // The edit is applied here, before it goes onto the undo stack.
        edit.apply();
        workspace.getUndoStackManager().push(edit, true);
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int scale) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
