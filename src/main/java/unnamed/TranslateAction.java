/*
 * Moves selected atoms and labels by an offset that can be built up over many calls before the
 * edit is applied, and reverses the move with the negated offset. Atoms move in x, y and z, labels
 * only in x and y. Labels that were stacked when the edit was made, or that are passed later
 * through setLockedShapes, are unstacked on apply and stacked again on revert. The nudged flag
 * only changes the wording and number format of the description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class TranslateAction extends ChangeAction {

   /**
    * Offsets add up, so two nudges of (1, 0) and (0, 2) give an offset of (1, 2).
    */
   public final void nudge(int byX, int byY) {
      this.nudged = true;
      this.offsetX += (float)byX;
      this.offsetY += (float)byY;
   }

   public final void translate(float byX, float byY) {
      this.offsetX += byX;
      this.offsetY += byY;
   }

   public final void translate3d(float byX, float byY, float byZ) {
      this.offsetX += byX;
      this.offsetY += byY;
      this.offsetZ += byZ;
   }

   @Override
   public final void apply() {
      Iterator iterator = this.atoms.iterator();

      while(iterator.hasNext()) {
         DrawableAtom atom = (DrawableAtom)iterator.next();
         atom.setPositionZ(atom.getLocation().x + this.offsetX, atom.getLocation().y + this.offsetY, atom.getLocation().z + this.offsetZ);
      }

      iterator = this.shapes.iterator();

      while(iterator.hasNext()) {
         Item shape = (Item)iterator.next();
         // Items that are not labels stay in place, though they still count in the description.
         if(shape instanceof Label) {
            ((Label)shape).translate(this.offsetX, this.offsetY, false);
            if(this.lockedShapes != null && shape instanceof DrawableLabel) {
               DrawableLabel r = (DrawableLabel)shape;
               if(this.lockedShapes.contains(r)) {
                  r.setStacked(false);
               }
            }
         }
      }

   }

   @Override
   public final String describe() {
      // Nudged offsets go through the decimal formatter, while other offsets print as raw Float
      // values.
      return (this.nudged?"Nudged ":"Translated ") + ChangeAction.summarize(this.atoms, null, this.shapes, null, null) + " (" + (this.nudged?Helpers.numberFormatter.decimal.format(this.offsetX):Float.valueOf(this.offsetX)) + "," + (this.nudged?Helpers.numberFormatter.decimal.format(this.offsetY):Float.valueOf(this.offsetY)) + ")";
   }

   @Override
   public final void revert() {
      Iterator iterator = this.atoms.iterator();

      while(iterator.hasNext()) {
         DrawableAtom atom = (DrawableAtom)iterator.next();
         atom.setPositionZ(atom.getLocation().x - this.offsetX, atom.getLocation().y - this.offsetY, atom.getLocation().z - this.offsetZ);
      }

      iterator = this.shapes.iterator();

      while(iterator.hasNext()) {
         Item shape = (Item)iterator.next();
         if(shape instanceof Label) {
            ((Label)shape).translate(-this.offsetX, -this.offsetY, false);
            if(shape instanceof DrawableLabel) {
               DrawableLabel r = (DrawableLabel)shape;
               if(this.lockedShapes != null && this.lockedShapes.contains(r)) {
                  r.setStacked(true);
               }
            }
         }
      }

   }

   private final ArrayList atoms;
   private final ArrayList shapes;
   private boolean nudged;
   private float offsetX;
   private float offsetY;
   private float offsetZ;
   private HashSet lockedShapes;

   public TranslateAction(Workspace workspace, ArrayList atoms, ArrayList shapes) {
      super(workspace);
      this.atoms = new ArrayList();
      this.shapes = new ArrayList();
      if(atoms != null) {
         this.atoms.addAll(atoms);
      }

      if(shapes != null) {
         this.shapes.addAll(shapes);
         Iterator iterator = shapes.iterator();

         while(iterator.hasNext()) {
            Item d = (Item)iterator.next();
            if(d instanceof DrawableLabel) {
               DrawableLabel r = (DrawableLabel)d;
               // The set is created only once a stacked label is found, so it stays null when
               // there is none.
               if(r.isStacked()) {
                  if(this.lockedShapes == null) {
                     this.lockedShapes = new HashSet(shapes.size());
                  }

                  this.lockedShapes.add(r);
               }
            }
         }
      }

   }

   public final boolean matchesSelection(ArrayList selAtoms, ArrayList selShapes) {
      // The constructor always creates both lists, so a null argument gives false. Otherwise each
      // list must contain the other, so [a, b] matches [b, a] but [a] does not match [a, b]; order
      // and duplicates are ignored.
      return selAtoms == null && this.atoms != null?false:(selAtoms != null && this.atoms == null?false:(selShapes == null && this.shapes != null?false:(selShapes != null && this.shapes == null?false:((this.atoms == null || selAtoms.containsAll(this.atoms) && this.atoms.containsAll(selAtoms)) && (this.shapes == null || selShapes.containsAll(this.shapes) && this.shapes.containsAll(selShapes))))));
   }

   public final boolean isZeroOffset() {
      // The z offset is not checked, so an offset of (0, 0, 5) still counts as zero.
      return this.offsetX == 0.0F && this.offsetY == 0.0F;
   }

   /** Sets the offset in x and y; the z offset stays as it is. */
   public final void setOffset(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   /**
    * Replaces the set gathered by the constructor; passing null turns off the stack handling.
    */
   public final void setLockedShapes(HashSet lockedShapes) {
      this.lockedShapes = lockedShapes;
   }

   public final boolean isNudged() {
      return this.nudged;
   }
}
