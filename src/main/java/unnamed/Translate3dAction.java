/*
 * Moves atoms and the centers of free electrons by a fixed 3D offset, and subtracts the same
 * offset on revert. The constructor collects the points to move once. Apply and revert change
 * those points in place, so the calls must alternate to return to the starting positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;

public class Translate3dAction extends ChangeAction {

   @Override
   public final void apply() {
      Iterator pointIterator = this.movedPoints.iterator();

      while(pointIterator.hasNext()) {
         Point3f point = (Point3f)pointIterator.next();
         // The offset is added as given, so a point at (1, 2, 0) with offset (3, -1, 0) ends at
         // (4, 1, 0).
         point.add(this.offset);
      }

   }

   @Override
   public final String describe() {
      // Each axis of the offset prints through the shared number formatter.
      return "Translated " + ChangeAction.summarize(this.atoms, null, this.others, null, this.shapes) + " (" + Helpers.numberFormatter.format(this.offset.x) + "," + Helpers.numberFormatter.format(this.offset.y) + "," + Helpers.numberFormatter.format(this.offset.z) + ")";
   }

   @Override
   public final void revert() {
      Iterator pointIterator = this.movedPoints.iterator();

      while(pointIterator.hasNext()) {
         Point3f point = (Point3f)pointIterator.next();
         point.sub(this.offset);
      }

   }

   private final Point3f offset;
   private final ArrayList atoms;
   private final ArrayList shapes;
   private final ArrayList others;
   private final ArrayList movedPoints;

   /**
    * The electrons argument is stored as shapes and reported among the shapes in the description.
    */
   public Translate3dAction(AppContext context, Point3f offset, ArrayList atoms, ArrayList electrons, ArrayList others) {
      super(context);
      this.atoms = new ArrayList();
      this.shapes = new ArrayList();
      this.others = new ArrayList();
      this.movedPoints = new ArrayList();
      this.offset = offset;
      if(atoms != null) {
         this.atoms.addAll(atoms);
         // Atoms always contribute their locations, with no followsAtom test.
         Iterator atomIterator = atoms.iterator();

         while(atomIterator.hasNext()) {
            Atom atom = (AtomNode)atomIterator.next();
            this.movedPoints.add(atom.getLocation());
         }
      }

      // Only electrons failing followsAtom have their centers moved; the others are kept for the
      // description only.
      if(electrons != null) {
         this.shapes.addAll(electrons);
         Iterator electronIterator = electrons.iterator();

         while(electronIterator.hasNext()) {
            ElectronsRenderable e = (ElectronsRenderable)electronIterator.next();
            if(!e.followsAtom()) {
               this.movedPoints.add(e.getCenter());
            }
         }
      }

      if(others != null) {
         this.others.addAll(others);
      }

   }
}
