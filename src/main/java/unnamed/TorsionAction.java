/*
 * Mirrors the part of a molecule attached to a bond's end atom across the line of that bond, then
 * refits the stereo geometry of the affected owners. The constructor works out once which atoms
 * move and which stereo owners need refitting. Apply and revert run the same reflection, since
 * reflecting twice restores the positions. Without both bond ends, or without a group on the start
 * atom, the constructor uses NullLists.nullListA as the moving list and gathers no stereo owners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TorsionAction extends ChangeAction {

   @Override
   public final void apply() {
      this.applyTorsion();
   }

   @Override
   public final String describe() {
      return "Executed a torsion on a bond";
   }

   @Override
   public final void revert() {
      this.applyTorsion();
   }

   private void applyTorsion() {
      if(this.bond != null && this.bond.getStart() != null && this.bond.getEnd() != null) {
         Atom fixed = this.bond.getStart();
         Atom atom = this.bond.getEnd();
         // The direction from the start atom to the end atom is the mirror line; its angle is read
         // once, before any atom moves.
         double original = GeomUtils.angleOf(fixed.getLocation().x, fixed.getLocation().y, atom.getLocation().x, atom.getLocation().y, 0.0D, false);

         DrawableAtom a;
         double d;
         double dist;
         for(Iterator atomIterator = this.rotatingAtoms.iterator(); atomIterator.hasNext(); a.setPosition((float)(atom.getLocation().x + Math.cos(d) * dist), (float)(atom.getLocation().y - Math.sin(d) * dist))) {
            a = (DrawableAtom)atomIterator.next();
            // Reflects each atom's angle about the bond angle, around the end atom: a bond angle
            // of 0 and an atom angle of 30 degrees give -30 degrees. The distance is kept, so the
            // atom lands on the mirrored spot.
            d = 2.0D * original - GeomUtils.angleOf(atom.getLocation().x, atom.getLocation().y, a.getLocation().x, a.getLocation().y, 0.0D, false);
            dist = GeomUtils.distance2(atom.getLocation().x, atom.getLocation().y, a.getLocation().x, a.getLocation().y);
         }

         // Stereo owners whose atoms moved are refitted only after all positions are final.
         if(!this.affectedBonds.isEmpty()) {
            StereochemistryResolver adjuster = new StereochemistryResolver();
            Iterator bondIterator = this.affectedBonds.iterator();

            while(bondIterator.hasNext()) {
               DocumentModel b = (DocumentModel)bondIterator.next();
               adjuster.adjustGeometry(b);
            }
         }

      }
   }

   private final DrawableBond bond;
   private final ArrayList rotatingAtoms;
   private final ArrayList affectedBonds;

   public TorsionAction(Workspace workspace, DrawableBond bond) {
      super(workspace);
      this.affectedBonds = new ArrayList();
      this.bond = bond;
      if(bond != null && bond.getStart() != null && bond.getEnd() != null && bond.getStart().getGroup() != null) {
         ArrayList rotatingAtomsUntyped = bond.collectConnectedAtoms(bond.getEnd());
         this.rotatingAtoms = new ArrayList(rotatingAtomsUntyped.size());

         Atom projection;
         for(Iterator atomIterator = rotatingAtomsUntyped.iterator(); atomIterator.hasNext(); this.rotatingAtoms.add((DrawableAtom)projection)) {
            projection = (Atom)atomIterator.next();
         }

         // Stereo owners are gathered only when the preference to keep stereochemistry on flips is
         // set; otherwise affectedBonds stays empty.
         if(Preferences.cheminformaticsStructureFlipRetainStereo.value) {
            DrawableMolecule m = bond.getStart().getGroup();
            ArrayList centers1 = StereochemistryResolver.collectCenters(m);
            Iterator centerIterator = centers1.iterator();

            while(centerIterator.hasNext()) {
               StereoProjectionBase projection1 = (StereoProjectionBase)centerIterator.next();
               boolean mulIsQuad = projection1 instanceof Quad;
               boolean searchIsGeom = projection1 instanceof StereoGeometry && ((StereoGeometry)projection1).getOwner() instanceof DrawableAtom;
               boolean searchAttachedTo1 = projection1 instanceof StereoGeometry && ((StereoGeometry)projection1).getCenter() != null && ((StereoGeometry)projection1).getCenter().getOrder() == BondOrder.SINGLE;
               if(mulIsQuad || searchIsGeom || searchAttachedTo1) {
                  boolean include;
                  // An owner qualifies when its atom, or both ends of its bond, are among the
                  // moving atoms; an owner of any other kind passes both tests.
                  if((!(projection1.getOwner() instanceof DrawableAtom) || this.rotatingAtoms.contains((DrawableAtom)projection1.getOwner())) && (!(projection1.getOwner() instanceof DrawableBond) || this.rotatingAtoms.contains(((DrawableBond)projection1.getOwner()).getStart()) && this.rotatingAtoms.contains(((DrawableBond)projection1.getOwner()).getEnd()))) {
                     include = true;
                  } else {
                     include = false;
                  }

                  if(include) {
                     this.affectedBonds.add((DocumentModel)projection1.getOwner());
                  }
               }
            }
         }
      } else {
         this.rotatingAtoms = NullLists.nullListA;
      }

   }
}
