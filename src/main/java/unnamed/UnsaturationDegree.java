/*
 * Computes the degree of unsaturation. This is the extra bond order beyond single bonds plus the
 * cyclomatic number, minus half the bond-order excess on atoms with several resonance bonds.
 */
package unnamed;

/**
 * Calculates the degree of unsaturation of a molecule.
 * 
 */
public final class UnsaturationDegree extends DescriptorBase {

	/**
	 * A reference to the article that describes this descriptor.
	 */
	public static final Reference reference;

	static {
		// Mass Spectrometry Desk Reference
		reference = new Reference(ReferenceType.BOOK);
		reference.addAuthor(new Author("David", "O", "Sparkman"));
		reference.setTitle("Mass Spectrometry Desk Reference");
		reference.setVenue("Global View Publishing");
		reference.setYear(2006);
		reference.setEdition(2);
	}

	private static CyclomaticNumber cyclomaticNumber = new CyclomaticNumber();

	public UnsaturationDegree() {
		super("Degree of Unsaturation");
	}

	@Override
	protected Object compute() {
		float dudValue = 0.0f;
		float deficiency = 0;
		
		for (final Bond bond : molecule.getBonds()) {
			// Each bond adds its order value minus one, so a double bond adds 1 and a single bond
			// adds 0.
			dudValue += bond.getOrder().getOrderValue() - 1;
		}
		
		// The fractional part is truncated here, before the ring count is added.
		int dudIntegerValue = (int) dudValue;
		
		dudIntegerValue += (Integer) cyclomaticNumber.evaluate(molecule);
		
		for (final Atom atom : molecule.getAtoms()) {
			if (ElementTable.bySymbol.containsKey(atom.getSymbol())) {
				int resonateBonds = 0;
				for (final Bond bond : atom.getBonds()) {
					if (bond.getOrder().getOrderValue() == BondOrder.RESONANCE.getOrderValue()) ++resonateBonds;
				}
				// it's meaningless to speak of resonance of a single bond
				if (resonateBonds > 1) {
					float bondOrderSum = 0;
					for (final Bond bond : atom.getBonds()) {
						bondOrderSum += bond.getOrder().getOrderValue();
					}
					boolean aromaticRing = false;
					for (final Ring ring : atom.getRings()) {
						if (ring.isAromatic()) {
							aromaticRing = true;
							break;
						}
					}
					// The excess is compared with the table's minimum step. The step is looked up
					// by element and rounded charge, and by 0 for atoms in an aromatic ring or the
					// rounded bond-order sum otherwise.
					final float deficit = bondOrderSum - StepTable.findMinimumStep(ElementTable.bySymbol.get(atom.getSymbol()), Math.round(atom.getCharge()), aromaticRing ? 0 : Math.round(bondOrderSum));
					if (deficit > 0) deficiency += deficit;
				}
			}
		}
		
		// The compound assignment truncates the float result. For example, 5 minus a deficiency of
		// 3 gives 5 − 1.5 = 3.5, stored as 3.
		dudIntegerValue -= deficiency / 2.0f;
		
		return dudIntegerValue;
	}
}
