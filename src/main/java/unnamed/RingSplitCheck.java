/*
 * Registers each repeat unit whose two bracket bonds do not agree on rings. A unit fails when
 * exactly one bond is in a ring, when either bond is in more than one ring, or when each is in one
 * ring but not the same one. A unit whose bonds are both outside rings passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Checks ring-split repeat groups
 */
public final class RingSplitCheck extends StereoCheck {

	public RingSplitCheck() {
		super("A ring split exists within the unit",Preferences.warningBracketRing,RepeatUnit.class);
	}

	/**
	 * Registers every repeat unit that splits a ring
	 */
	@Override
	public final void perform(ArrayList r, ArrayList a, ArrayList objects) {
		for (Iterator i=objects.iterator(); i.hasNext(); ) {
			OtherItem other;
			
			if ((other=((OtherItem)i.next())) instanceof RepeatUnit) {
				RepeatUnit unit;
				boolean valid=true;
				
				if (ArrayUtils.xor((unit=(RepeatUnit)other).getFirstBond().getRings().isEmpty(),unit.getSecondBond().getRings().isEmpty())) {
					valid=false;
				} else {						
					if (!(unit.getFirstBond().getRings().isEmpty())) {
						//check ring bonds
						if (unit.getFirstBond().getRings().size()>1 || unit.getSecondBond().getRings().size()>1) {
							valid=false;
						} else {
							// The rings are compared by identity, not by content.
							if (unit.getFirstBond().getRings().get(0)!=unit.getSecondBond().getRings().get(0)) {
								//both sides must cross the same ring
								valid=false;
							}
						}
					}
				}
				
				if (!valid) {
					register(unit);
				}
			}
		}
	}
}
