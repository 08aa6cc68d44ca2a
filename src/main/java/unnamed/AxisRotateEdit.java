/*
 * Rotates a selection of atoms and free electron centers by a fixed angle about an axis through a
 * center point, and rotates back by the negated angle on revert. The constructor copies the input
 * lists and gathers the points to move once. Apply and revert then transform those same points in
 * place, so they must alternate for positions to return to where they started.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class AxisRotateEdit extends ChangeAction {

   private final double angle;
   private final Point3f center;
   private final Vector3f axis;
   private final ArrayList atoms;
   private final ArrayList bonds;
   private final ArrayList others;
   /**
    * Holds the locations of atoms and the centers of bonds that do not follow an atom; only these
    * points are changed.
    */
   private final ArrayList movedPoints;

   public AxisRotateEdit(AppContext context, double angle, Point3f center, Vector3f axis, ArrayList atoms, ArrayList bonds, ArrayList others) {
      super(context);
      this.atoms = new ArrayList();
      this.bonds = new ArrayList();
      this.others = new ArrayList();
      this.movedPoints = new ArrayList();
      this.angle = angle;
      this.center = center;
      this.axis = axis;
      if(atoms != null) {
         this.atoms.addAll(atoms);
         Iterator atomIterator = atoms.iterator();

         while(atomIterator.hasNext()) {
            Atom atom = (AtomNode)atomIterator.next();
            this.movedPoints.add(atom.getLocation());
         }
      }

      if(bonds != null) {
         this.bonds.addAll(bonds);
         Iterator bondIterator = bonds.iterator();

         while(bondIterator.hasNext()) {
            ElectronsRenderable bond = (ElectronsRenderable)bondIterator.next();
            // Only bonds failing followsAtom contribute their center; the rest are listed for the
            // description but never moved.
            if(!bond.followsAtom()) {
               this.movedPoints.add(bond.getCenter());
            }
         }
      }

      if(others != null) {
         this.others.addAll(others);
      }

   }

   private void rotatePoints(boolean undo) {
      // Undo negates the angle, so 0.5 rad becomes -0.5 rad about the same axis.
      Matrix transform = Matrix.rotation(this.axis, this.angle * (undo?-1:1));
      Iterator pointIterator = this.movedPoints.iterator();

      while(pointIterator.hasNext()) {
         Point3f point = (Point3f)pointIterator.next();
         // Each point is shifted so the center becomes the origin, given w = 1, rotated, then
         // shifted back by the center.
         HomogeneousPoint hp = new HomogeneousPoint(new float[]{point.x - this.center.x, point.y - this.center.y, point.z - this.center.z, 1.0F});
         Matrix rotated = transform.multiply(hp);
         point.set((float)rotated.get(0, 0) + this.center.x, (float)rotated.get(1, 0) + this.center.y, (float)rotated.get(2, 0) + this.center.z);
      }

   }

   @Override
   public final void apply() {
      this.rotatePoints(false);
   }

   @Override
   public final String describe() {
      // The angle is stored in radians and shown in degrees, so π/2 reads as 90 followed by the
      // degree sign.
      return "Rotated " + ChangeAction.summarize(this.atoms, null, this.others, null, this.bonds) + ' ' + Helpers.numberFormatter.format(Math.toDegrees(this.angle)) + UnicodeCharacter.DEGREE_SIGN.getCharacter();
   }

   @Override
   public final void revert() {
      this.rotatePoints(true);
   }
}
