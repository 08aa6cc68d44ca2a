package unnamed;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Comparator that orders Molecule objects by the total charge of their atoms. Charged molecules come before
 * neutral ones; otherwise the higher total comes first.
 * 
 */
final class TotalValueComparator implements Comparator
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		// Our positive and negative molecules.
		Molecule positive = (Molecule)arg0;
		// The names do not mean either argument must be positive; both are summed the same way.
		Molecule negative = (Molecule)arg1;
		
		// Value to accumulate positive and negative charge in.
		float positiveValue = 0.0F;
		// Totals are float sums of atom charges, so the zero tests depend on the charges adding to
		// exactly zero.
		float negativeValue = 0.0F;
		
		// Sum up atom charges for positive molecule.
		for (Iterator iter = positive.getAtoms().iterator(); iter.hasNext(); )
			positiveValue += ((Atom)iter.next()).getCharge();
		
		// Sum up atom charges for negative molecule.
		for (Iterator iter = negative.getAtoms().iterator(); iter.hasNext(); )
			negativeValue += ((Atom)iter.next()).getCharge();
		
		// Neutral molecules come after charged ones.
		if (positiveValue == 0.0F && negativeValue != 0.0F)
			return 1;
		
		// Charged molecules come before neutral ones.
		else if (positiveValue != 0.0F && negativeValue == 0.0F)
			return -1;
		
		// Otherwise order by descending total charge.
		return new Float(negativeValue).compareTo(new Float(positiveValue));
	}
}
