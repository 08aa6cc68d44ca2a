package unnamed;

import java.util.HashSet;

/**
 * Calculates the number of hydrogen-bond donors in a molecule.
 * 
 * <p>
 * Hydrogen-bond donors are nitrogen, oxygen and fluorine atoms that carry at
 * least one hydrogen.
 */
public final class HydrogenBondDonorCount extends DescriptorBase {

	private static final HashSet<String> donorElements;

	static {
		donorElements = new HashSet<String>();
		donorElements.add(Element2.NITROGEN.getSymbol());
		donorElements.add(Element2.OXYGEN.getSymbol());
		donorElements.add(Element2.FLUORINE.getSymbol());
	}

	public HydrogenBondDonorCount() {
		super("Hydrogen Bond Donor Count");
	}

	public static boolean isHydrogenBondDonor(final Atom atom) {
		// Any nitrogen, oxygen or fluorine with at least one hydrogen, implicit or explicit,
		// counts once regardless of how many hydrogens it carries.
		return (donorElements.contains(atom.getSymbol()) && (atom.getTotalHydrogenCount() > 0));
	}

	@Override
	protected Object compute() {
		int hBondsCount = 0;
		
		for (final Atom atom : molecule.getAtoms()) {
			if (isHydrogenBondDonor(atom)) {
				++hBondsCount;
			}
		}
		
		return hBondsCount;
	}
}
