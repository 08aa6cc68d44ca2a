/*
 * Scales atoms and label points toward or away from a 2D origin by separate x, y and z factors,
 * and undoes the change by scaling with the reciprocals. Apply and revert share one routine. Atoms
 * move in x, y and z, while shapes other than labels are kept only for the description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class ScaleEdit extends ChangeAction {

   @Override
   public final void apply() {
      this.scale(false);
   }

   @Override
   public final String describe() {
      StringBuilder sb = new StringBuilder("Scaled ");
      sb.append(ChangeAction.summarize(this.atoms, null, this.shapes, null, null)).append(" (");
      // Factors are shown as percentages, so a factor of 1.5 prints as 150 through the percent
      // formatter.
      sb.append(Helpers.numberFormatter.percent.format(this.scaleX * 100.0F)).append("%,");
      sb.append(Helpers.numberFormatter.percent.format(this.scaleY * 100.0F)).append("%)");
      return sb.toString();
   }

   @Override
   public final void revert() {
      this.scale(true);
   }

   private void scale(boolean undo) {
      float xrat = this.scaleX;
      float yrat = this.scaleY;
      float zrat = this.scaleZ;
      float rx;
      float ry;
      // Revert uses 1/factor, so a factor of 2 is undone by 0.5; the factors therefore need to be
      // nonzero.
      if(undo) {
         rx = 1.0F / this.scaleX;
         ry = 1.0F / this.scaleY;
         float rz = 1.0F / this.scaleZ;
         xrat = rx;
         yrat = ry;
         zrat = rz;
      }

      DrawableAtom atom;
      // Each atom's offset from the origin is scaled, so origin x 10, atom x 14 and factor 2 give
      // 10 + 8 = 18. Z is multiplied directly, with no origin term. The loop's update step writes
      // the position after the body has computed rx and ry.
      for(Iterator atomIterator = this.atoms.iterator(); atomIterator.hasNext(); atom.setPositionZ(this.origin.x + rx, this.origin.y + ry, atom.getLocation().z * zrat)) {
         atom = (DrawableAtom)atomIterator.next();
         rx = (atom.getLocation().x - this.origin.x) * xrat;
         ry = (atom.getLocation().y - this.origin.y) * yrat;
      }

      Item shape;
      for(Iterator shapeIterator = this.shapes.iterator(); shapeIterator.hasNext(); ) {
         shape = (Item)shapeIterator.next();
         if(shape instanceof Label) {
            Label label = (Label)shape;
            ArrayList points = label.getPoints();
            // Labels without a points array fall back to getPointList, and both kinds of list are
            // scaled the same way.
            if(points == null) {
               points = label.getPointList();
            }

            Iterator pointIterator = points.iterator();

            while(pointIterator.hasNext()) {
               MarkedPoint2f point = (MarkedPoint2f)pointIterator.next();
               rx = (point.x - this.origin.x) * xrat;
               ry = (point.y - this.origin.y) * yrat;
               point.set(this.origin.x + rx, this.origin.y + ry);
            }
         }
      }

   }

   private final ArrayList atoms;
   private final ArrayList shapes;
   private final float scaleX;
   private final float scaleY;
   private final float scaleZ;
   private final Point2f origin;

   public ScaleEdit(Workspace workspace, float scalex, float scaley, float scalez, Point2f origin, ArrayList atoms, ArrayList shapes) {
      super(workspace);
      this.atoms = new ArrayList();
      this.shapes = new ArrayList();
      this.scaleX = scalex;
      this.scaleY = scaley;
      this.scaleZ = scalez;
      this.origin = origin;
      if(atoms != null) {
         this.atoms.addAll(atoms);
      }

      if(shapes != null) {
         this.shapes.addAll(shapes);
      }

   }
}
