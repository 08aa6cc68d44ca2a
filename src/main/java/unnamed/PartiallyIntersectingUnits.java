/*
 * Flags repeat units whose common-ring atom sets overlap without one lying wholly inside the
 * other. For each unit with a non-empty getCommonRings list, it selects those atoms in the
 * molecule of the first bond's start atom and copies the selection flags into a boolean array
 * indexed by atom position. It repeats this for each later unit in the same molecule and compares
 * the two arrays. The molecule's atom selection serves as scratch space and is cleared after each
 * outer unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Check for partial intersections of repeat units
 */
public final class PartiallyIntersectingUnits extends StereoCheck {
	
	public PartiallyIntersectingUnits() {
		super("Units partially intersect",Preferences.warningBracketPartiallyIntersect,RepeatUnit.class);
	}

	/**
	 * Checks that intersections between different polymer units either
	 * do not exist (they share no atoms) or entirely contain one another
	 */
	@Override
	public final void perform(ArrayList r, ArrayList a, ArrayList objects) {
		boolean[] errs = new boolean[objects.size()];

		for (int i=0; i<errs.length; i++) {
			OtherItem other;
			
			if ((other=((OtherItem)objects.get(i))) instanceof RepeatUnit) {
				RepeatUnit unit;
				
				if (!(unit=(RepeatUnit)other).getCommonRings().isEmpty()) {
					Molecule mole;
					boolean[] selA;
					Atom tom;
					
					selA = new boolean[(mole=unit.getFirstBond().getStart().getGroup()).getAtoms().size()];
					
					for (Iterator t=mole.getAtoms().iterator(); t.hasNext(); ) {
						((tom=(Atom)t.next())).setSelected(false);
					}
					
					for (Iterator c=unit.getCommonRings().iterator(); c.hasNext(); ) {
						(tom=(Atom)c.next()).setSelected(true);
					}
					
					for (int z=0; z<selA.length; z++) {
						selA[z]=((DrawableAtom)mole.getAtoms().get(z)).isSelected();
					}
					
					// Only later units are compared, so each pair is checked once and both members
					// of a bad pair are marked.
					for (int i2=i+1; i2<errs.length; i2++) {
						if ((other=((OtherItem)objects.get(i2))) instanceof RepeatUnit) {
							RepeatUnit unit2;
							
							if (!(unit2=(RepeatUnit)other).getCommonRings().isEmpty() && mole==unit2.getFirstBond().getStart().getGroup()) {
								boolean[] selB=new boolean[mole.getAtoms().size()];
								
								for (Iterator t=mole.getAtoms().iterator(); t.hasNext(); ) {
									((tom=(Atom)t.next())).setSelected(false);
								}
								
								for (Iterator c=unit2.getCommonRings().iterator(); c.hasNext(); ) {
									(tom=(Atom)c.next()).setSelected(true);
								}
								
								for (int z=0; z<selB.length; z++) {
									selB[z]=((DrawableAtom)mole.getAtoms().get(z)).isSelected();
								}
								
								//if intersection
								boolean inter=false;
								
								for (int z=0; z<selA.length; z++) {
									if (selA[z] && selB[z]) {
										inter=true;
										break;
									}
								}
								
								if (inter) {
									//then check for contained
									boolean[] sel1=selA;
									boolean[] sel2=selB;
									
									// The unit whose list is not longer becomes sel1. With sizes 3
									// and 5 sharing 2 atoms, one sel1 atom lies outside sel2, so
									// both units are flagged.
									if (unit.getCommonRings().size() > unit2.getCommonRings().size()) {
										sel1=selB;
										sel2=selA;
									}
									
									stopCheck:
									for (int z=0; z<selA.length; z++) {
										if (sel1[z] && !sel2[z]) {
											errs[i2]=true;
											errs[i]=true;
											break stopCheck;
										}
									}
								}
							}
						}
					}
					
					for (Iterator t=mole.getAtoms().iterator(); t.hasNext(); ) {
						((tom=(Atom)t.next())).setSelected(false);
					}
				}
			}
		}
		
		// Registration waits until all pairs are checked, so a unit in several bad pairs is
		// registered only once.
		for (int i=0; i<errs.length; i++) {
			if (errs[i]) {
				register((DrawableObject)objects.get(i));
			}
		}
	}
}
