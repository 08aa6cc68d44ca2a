/*
 * Records an undoable edit of a Bezier curve's point positions. The constructor snapshots each
 * point before editing and captureEditedCoords snapshots them afterwards. apply and revert copy
 * one of the two snapshots back into the live points by index, and a null curve makes every step a
 * no-op.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Tuple2f;

public final class BezierCoordinateEdit extends ChangeAction {
  private final BezierCurve source;
  
  private final ArrayList originalCoords = new ArrayList(),
                                   editedCoords = new ArrayList();
  
  public BezierCoordinateEdit(Workspace wkspce, BezierCurve bezierCurve) {
    super(wkspce);
    this.source = bezierCurve;
    if (source != null) for (MarkedPoint2f pt : (ArrayList<MarkedPoint2f>) source.getPoints()) {
    	originalCoords.add(new MarkedPoint2f(pt));
    }
  }
  
  /**
   * Must run once after the edit and before apply. A second call appends after the first snapshot,
   * so apply still reads the first one.
   */
  public final void captureEditedCoords() {
    if (source != null) for (MarkedPoint2f pt : (ArrayList<MarkedPoint2f>) source.getPoints()) {
    	editedCoords.add(new MarkedPoint2f(pt));
    }
  }
  
  @Override
  public final void apply() {
    // The snapshots are indexed by the curve's current point count, so the curve must still have
    // as many points as when it was snapshotted.
    if (source != null) for (int i = 0; i < source.getPoints().size(); ++ i) {
      ((MarkedPoint2f) source.getPoints().get(i)).set((Tuple2f) editedCoords.get(i));
    }
  }
  
  @Override
  public final String describe() {
    return "Edited bezier curve coordinates";
  }
  
  @Override
  public final void revert() {
    if (source != null) for (int i = 0; i < source.getPoints().size(); ++ i) {
      ((MarkedPoint2f) source.getPoints().get(i)).set((Tuple2f) originalCoords.get(i));
    }
  }
}
