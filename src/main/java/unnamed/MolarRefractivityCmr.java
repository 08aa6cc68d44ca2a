/*
 * Estimates molar refractivity by summing per-element atom values, aromatic hetero-atom
 * corrections, per-pair single and double bond increments, an aromatic-bond increment and
 * conjugation corrections for non-aromatic multiple bonds, then multiplying the total by ten. The
 * static tables are filled once at class load and shared by every instance, and compute only reads
 * them. Alongside the sum, compute records in the result field how far the tables covered the
 * molecule. The constructor asks for a kekulized, standardized molecule, which the comparisons
 * against SINGLE, DOUBLE and TRIPLE orders depend on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class MolarRefractivityCmr extends UnitDescriptor
{
	public static final Reference reference;
		
	static {
		reference = new Reference(ReferenceType.BOOK);
		reference.setTitle("CMR3 Reference Manual");
		reference.setVenue("Daylight Chemical Information Systems, Inc.");
		reference.setYear(2008);
	}
	
	/**
	 * Maps Element2 constants to Float atom values. An element absent here adds nothing for its
	 * atom and makes compute set result to sixthType.
	 */
	private static HashMap atomRefractivities;
	/**
	 * Negative Float corrections, added only for aromatic atoms of these elements and on top of
	 * their atom value.
	 */
	private static HashMap heteroCorrections;
	/**
	 * Indexed by Element2.getIndex() of both bond ends. Entries left unset stay 0, so an unlisted
	 * pair adds nothing.
	 */
	private static float[][] singleBondIncrements;
	/**
	 * Same layout as the single-bond table, but read only for double bonds that have an end with
	 * exactly one bond.
	 */
	private static float[][] doubleBondIncrements;
	/**
	 * How far the last estimate can be trusted, from AtomTypes.firstType (every atom and bond
	 * covered by the tables) down; compute sets it as it goes.
	 */
	private int result;
	
	public MolarRefractivityCmr()
	{
		super("Molar Refractivity (CMR)", javax.measure.unit.SI.CENTI(javax.measure.unit.SI.METER).pow(3).divide(javax.measure.unit.SI.MOLE));
		this.standardize = true;
		this.needsKekulize = true;
	}
	
	static {
		atomRefractivities = new HashMap();
		heteroCorrections = new HashMap();
		// Each side is one longer than the element count, so an index equal to that count still
		// fits.
		singleBondIncrements = new float[Element2.allValues().length + 1][Element2.allValues().length + 1];
		doubleBondIncrements = new float[Element2.allValues().length + 1][Element2.allValues().length + 1];
		
		atomRefractivities.put(Element2.HYDROGEN, (float)0.0887);
		atomRefractivities.put(Element2.BORON, (float)0.3442);
		atomRefractivities.put(Element2.CARBON, (float)0.2864);
		atomRefractivities.put(Element2.NITROGEN, (float)0.28);
		atomRefractivities.put(Element2.OXYGEN, (float)0.1531);
		atomRefractivities.put(Element2.FLUORINE, (float)0.1042);
		atomRefractivities.put(Element2.SILICON, (float)0.7087);
		atomRefractivities.put(Element2.PHOSPHORUS, (float)0.8569);
		atomRefractivities.put(Element2.SULFUR, (float)0.8063);
		atomRefractivities.put(Element2.CHLORINE, (float)0.5801);
		atomRefractivities.put(Element2.TITANIUM, (float)1.69);
		atomRefractivities.put(Element2.IRON, (float)0.44);
		atomRefractivities.put(Element2.GERMANIUM, (float)0.9536);
		atomRefractivities.put(Element2.ARSENIC, (float)1.175);
		atomRefractivities.put(Element2.SELENIUM, (float)1.1059);
		atomRefractivities.put(Element2.BROMINE, (float)0.8657);
		atomRefractivities.put(Element2.CADMIUM, (float)1.3304);
		atomRefractivities.put(Element2.TIN, (float)1.4355);
		atomRefractivities.put(Element2.TELLURIUM, (float)1.4770);
		atomRefractivities.put(Element2.IODINE, (float)1.3951);
		atomRefractivities.put(Element2.MERCURY, (float)1.3129);
		atomRefractivities.put(Element2.LEAD, (float)1.9185);
		
		heteroCorrections.put(Element2.NITROGEN, (float) -0.1160);
		heteroCorrections.put(Element2.OXYGEN, (float) -0.1160);
		heteroCorrections.put(Element2.SULFUR, (float) -0.1740);
		heteroCorrections.put(Element2.SELENIUM, (float) -0.1740);
		heteroCorrections.put(Element2.TELLURIUM, (float) -0.2600);
		
		// Every pair except oxygen-oxygen is entered in both orders so the lookup does not depend
		// on which end a bond lists first. The four sulfur-halogen pairs share one increment.
		singleBondIncrements[Element2.OXYGEN.getIndex()][Element2.OXYGEN.getIndex()] = (float)0.127;
		singleBondIncrements[Element2.OXYGEN.getIndex()][Element2.SILICON.getIndex()] = (float)-0.0625;
		singleBondIncrements[Element2.SILICON.getIndex()][Element2.OXYGEN.getIndex()] = (float)-0.0625;
		singleBondIncrements[Element2.OXYGEN.getIndex()][Element2.ARSENIC.getIndex()] = (float)-0.0625;
		singleBondIncrements[Element2.ARSENIC.getIndex()][Element2.OXYGEN.getIndex()] = (float)-0.0625;
		singleBondIncrements[Element2.SULFUR.getIndex()][Element2.FLUORINE.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.SULFUR.getIndex()][Element2.CHLORINE.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.SULFUR.getIndex()][Element2.BROMINE.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.SULFUR.getIndex()][Element2.IODINE.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.FLUORINE.getIndex()][Element2.SULFUR.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.CHLORINE.getIndex()][Element2.SULFUR.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.BROMINE.getIndex()][Element2.SULFUR.getIndex()] = (float)0.0644;
		singleBondIncrements[Element2.IODINE.getIndex()][Element2.SULFUR.getIndex()] = (float)0.0644;

		singleBondIncrements[Element2.SILICON.getIndex()][Element2.FLUORINE.getIndex()] = (float)-0.1;
		singleBondIncrements[Element2.SILICON.getIndex()][Element2.CHLORINE.getIndex()] = (float)-0.03;
		singleBondIncrements[Element2.SILICON.getIndex()][Element2.ARSENIC.getIndex()] = (float)-0.03;
		singleBondIncrements[Element2.FLUORINE.getIndex()][Element2.SILICON.getIndex()] = (float)-0.1;
		singleBondIncrements[Element2.CHLORINE.getIndex()][Element2.SILICON.getIndex()] = (float)-0.03;
		singleBondIncrements[Element2.ARSENIC.getIndex()][Element2.SILICON.getIndex()] = (float)-0.03;
		
		// Entered in both orders, as in the single-bond table.
		doubleBondIncrements[Element2.CARBON.getIndex()][Element2.OXYGEN.getIndex()] = (float)0.0600;
		doubleBondIncrements[Element2.CARBON.getIndex()][Element2.SULFUR.getIndex()] = (float)0.2630;
		doubleBondIncrements[Element2.OXYGEN.getIndex()][Element2.CARBON.getIndex()] = (float)0.0600;
		doubleBondIncrements[Element2.SULFUR.getIndex()][Element2.CARBON.getIndex()] = (float)0.2630;
		doubleBondIncrements[Element2.NITROGEN.getIndex()][Element2.OXYGEN.getIndex()] = (float)0.1140;
		doubleBondIncrements[Element2.NITROGEN.getIndex()][Element2.SULFUR.getIndex()] = (float)0.1860;
		doubleBondIncrements[Element2.OXYGEN.getIndex()][Element2.NITROGEN.getIndex()] = (float)0.1140;
		doubleBondIncrements[Element2.SULFUR.getIndex()][Element2.NITROGEN.getIndex()] = (float)0.1860;
		doubleBondIncrements[Element2.PHOSPHORUS.getIndex()][Element2.OXYGEN.getIndex()] = (float)-0.3080;
		doubleBondIncrements[Element2.PHOSPHORUS.getIndex()][Element2.SULFUR.getIndex()] = (float)-0.1850;
		doubleBondIncrements[Element2.PHOSPHORUS.getIndex()][Element2.SELENIUM.getIndex()] = (float)-0.1230;
		doubleBondIncrements[Element2.OXYGEN.getIndex()][Element2.PHOSPHORUS.getIndex()] = (float)-0.3080;
		doubleBondIncrements[Element2.SULFUR.getIndex()][Element2.PHOSPHORUS.getIndex()] = (float)-0.1850;
		doubleBondIncrements[Element2.SELENIUM.getIndex()][Element2.PHOSPHORUS.getIndex()] = (float)-0.1230;
		doubleBondIncrements[Element2.SULFUR.getIndex()][Element2.OXYGEN.getIndex()] = (float)-0.1200;
		doubleBondIncrements[Element2.OXYGEN.getIndex()][Element2.SULFUR.getIndex()] = (float)-0.1200;
	}

	@Override
	protected final Object compute()
	{
		double cmr = 0.0;
		// Reset at the start of each call, so a value left from an earlier molecule never carries
		// over. The later steps only overwrite it.
		result = AtomTypes.firstType;
		
		for(final Atom a : (ArrayList<Atom>) (molecule.getAtoms()))
		{				
			final String s = a.getSymbol();
			// A symbol the registry does not know gives null. containsKey then reports it absent,
			// since no null key is stored, so the atom falls to the sixthType branch.
			final Element2 e = ElementRegistry.bySymbol.get(s);
			
			if (atomRefractivities.containsKey(e))
			{
				cmr += (Float) atomRefractivities.get(e);

				// Example: an aromatic nitrogen adds 0.28 − 0.116 = 0.164 before the final
				// scaling. An aromatic carbon gets no correction.
				if(a.isAromatic() && heteroCorrections.containsKey(e))
				{
					cmr += (Float) heteroCorrections.get(e);
				}
			}
			else
				result = AtomTypes.sixthType;
		}			
		
		// single/double bond increments (simple)
		for(final Bond b : (ArrayList<Bond>) molecule.getBonds())
		{
			// A bond to a symbol unknown to the registry adds no increment and marks the result,
			// as the atom loop above does.
			final Element2 e1 = ElementRegistry.bySymbol.get(b.getAtom1().getSymbol());
			final Element2 e2 = ElementRegistry.bySymbol.get(b.getAtom2().getSymbol());
			// A single bond always takes its pair increment. A double bond takes one only when at
			// least one end has exactly one bond, like the O of a carbonyl, so C=O adds 0.06.
			// Other orders take none here.
			if(e1 == null || e2 == null)
				result = AtomTypes.sixthType;
			else if(b.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue())
				cmr += singleBondIncrements[e1.getIndex()][e2.getIndex()];
			else if(b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && (b.getAtom1().getBonds().size() == 1 || b.getAtom2().getBonds().size() == 1))
				cmr += doubleBondIncrements[e1.getIndex()][e2.getIndex()];

			// Added for each aromatic bond whatever its element pair or order, so the six bonds of
			// a benzene ring add 6 × 0.073 = 0.438.
			if(b.isAromatic())
				cmr += 0.0730;
			// Any bond with neither end carbon or hydrogen sets fourthType. This runs after the
			// atom loop, so it replaces a sixthType set there.
			if(!b.getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && !b.getAtom1().getSymbol().equals(Element2.HYDROGEN.getSymbol()) && !b.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol()) && !b.getAtom2().getSymbol().equals(Element2.HYDROGEN.getSymbol()))
				result = AtomTypes.fourthType;
		}
		
		// conjugation corrections for non-aromatic multiple bonds
		for(final Bond b : (ArrayList<Bond>) molecule.getBonds())
		{
			// Only non-aromatic bonds of order double or higher go on to the conjugation count.
			if(b.isAromatic() || b.getOrder().getOrderValue() < BondOrder.DOUBLE.getOrderValue())
				continue;

			// balance of conjugating bonds next to each end of the bond
			int n1 = 0, n2 = 0;
			// n1 looks two bonds out from atom1. For each other bond nb, each bond i of that
			// neighbour (except nb itself and bonds to hydrogen) counts −1 when it is aromatic or
			// a multiple bond to carbon, and +1 when it is a multiple bond to any other element.
			// Single bonds count 0, so negative means carbon-type conjugation and positive means
			// hetero conjugation.
			for(final Bond nb : b.getAtom1().getBonds())
			{
				if(!(nb != b))
					continue;
				for(final Bond i : nb.getOtherAtom(b.getAtom1()).getBonds())
				{
					if(!(i != nb) || i.getOtherAtom(nb.getOtherAtom(b.getAtom1())).getSymbol().equals(Element2.HYDROGEN.getSymbol()))
						continue;

					if(i.isAromatic())
						n1 = n1 - 1;
					else if(i.getOrder().getOrderValue() >= BondOrder.DOUBLE.getOrderValue())
					{
						if(i.getOtherAtom(nb.getOtherAtom(b.getAtom1())).getSymbol().equals(Element2.CARBON.getSymbol()))
							n1 = n1 - 1;
						else
							n1 = n1 + 1;
					}
				}
			}
			// The same count, taken from atom2 into n2.
			for(final Bond nb : b.getAtom2().getBonds())
			{
				if(!(nb != b))
					continue;
				for(final Bond i : nb.getOtherAtom(b.getAtom2()).getBonds())
				{
					if(!(i != nb) || i.getOtherAtom(nb.getOtherAtom(b.getAtom2())).getSymbol().equals(Element2.HYDROGEN.getSymbol()))
						continue;

					if(i.isAromatic())
						n2 = n2 - 1;
					else if(i.getOrder().getOrderValue() >= BondOrder.DOUBLE.getOrderValue())
					{
						if(i.getOtherAtom(nb.getOtherAtom(b.getAtom2())).getSymbol().equals(Element2.CARBON.getSymbol()))
							n2 = n2 - 1;
						else
							n2 = n2 + 1;
					}
				}
			}

			double c = 0;

			// Example, the end bond of CH2=CH−CH=CH2: the C1 side finds no multiple bond, so n1 =
			// 0, while the C2 side finds C3=C4 to carbon, so n2 = −1. The chain table then gives c
			// = 1.5, which adds 1.5 × 0.152 = 0.228, or 2.28 after scaling.
			if(b.getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && b.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol()))		// C-C
			{
				if(b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())			// C=C 
				{
					if(b.getRingList().isEmpty())				//	not in ring
					{
						// Chain C=C: 1.0 with no conjugation, 1.5 when only one side is non-zero,
						// 2.0 when both sides share a sign, and 3.0 when their signs differ.
						if(n1 == 0 && n2 == 0) 		c = c + 1.0;
						else if(n1 == 0 || n2 == 0) c = c + 1.5;
						else if((n1 < 0 && n2 < 0) || (n1 > 0 && n2 > 0)) c = c + 2.0;
						else 						c = c + 3.0;
					}
					else					//	in ring
					{
						// Ring C=C: 1.0 when both sides are zero or both are negative, and nothing
						// for other pairs of non-zero sides. With exactly one side zero, it is 1.5
						// if the other side is positive and 1.0 if it is negative.
						if(n1 == 0 && n2 == 0) 		c = c + 1.0;
						else if(n1 != 0 && n2 != 0) { if(n1 < 0 && n2 < 0) c = c + 1.0; }
						else if(n1 >= 0 && n2 >= 0)	c = c + 1.5;
						else						c = c + 1.0;
					}
				}
				else if(b.getOrder().getOrderValue() == BondOrder.TRIPLE.getOrderValue())		// C#C
				{
					// When neither end has exactly one hydrogen, the fuller table applies.
					// Otherwise the shorter table below is used, where two non-zero sides add
					// nothing.
					if(b.getAtom1().getTotalHydrogenCount() != 1 && b.getAtom2().getTotalHydrogenCount() != 1)
					{
						if(n1 == 0 && n2 == 0) 		c = c + 1.5;
						else if(n1 != 0 && n2 != 0)
						{
							if(n1 <= 0 && n2 <= 0) 	c = c + 2.0;
							else					c = c + 3.0;
						}
						else if(n1 >= 0 && n2 >= 0)	c = c + 2.0;
						else						c = c + 1.5;
					}
					else
					{
						if(n1 == 0 && n2 == 0) 		c = c + 1.0;
						else if(n1 == 0 || n2 == 0)	c = c + 1.5;
					}
				}
			}
			// N=N: 1.0 with no conjugation, 3.0 when both sides are negative, and 1.5 when exactly
			// one side is zero and the other negative. Other sign mixes, and triple bonds, add
			// nothing.
			if(b.getAtom1().getSymbol().equals(Element2.NITROGEN.getSymbol()) && b.getAtom2().getSymbol().equals(Element2.NITROGEN.getSymbol()))	// N=N
			{
				if(b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())
				{
					if(n1 == 0 && n2 == 0) 		c = c + 1.0;
					else if(n1 != 0 && n2 != 0) { if(n1 < 0 && n2 < 0) c = c + 3.0; }
					else if(n1 < 0 || n2 < 0)	c = c + 1.5;
				}				
			}
			if(b.getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && b.getAtom2().getSymbol().equals(Element2.NITROGEN.getSymbol()) ||
					b.getAtom1().getSymbol().equals(Element2.NITROGEN.getSymbol()) && b.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol()))	// C=N
			{
				// a is the nitrogen end, whichever side of the bond it is on.
				final Atom a = b.getAtom1().getSymbol().equals(Element2.NITROGEN.getSymbol()) ? b.getAtom1() : b.getAtom2();
				
				Element2 e = null;
				// e ends up as the element of the last other neighbour in a's bond list. It stays
				// null when the nitrogen has no other bond, and then no branch below adds
				// anything.
				for(final Bond nb : a.getBonds())
					if(nb != b)
						e = ElementRegistry.bySymbol.get(nb.getOtherAtom(a).getSymbol());
						
				// Only double C=N bonds are scored. A triple one adds nothing.
				if(b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())			// =N-
				{
					if(e == Element2.CARBON)
					{
						// With carbon on the nitrogen, 1 is added only when exactly one side is
						// zero.
						if(!(n1 == 0 && n2 == 0) && (n1 == 0 || n2 == 0))
							c = c + 1;
					}	
					else if(e == Element2.SILICON || e == Element2.OXYGEN || e == Element2.NITROGEN || e == Element2.CHLORINE)	// N=Si/O-/N/Cl
					{
						// With Si, O, N or Cl on the nitrogen: 1 with no conjugation, 2 when
						// exactly one side is zero, and nothing when both sides are non-zero.
						if(n1 == 0 && n2 == 0) 		c = c + 1;
						else if(n1 == 0 || n2 == 0)	c = c + 2.0;
					}				
				}
			}

			// Each conjugation unit is worth 0.152 before the final scaling.
			cmr += c * 0.1520;
		}
					
		// Every table value is multiplied by ten here; for example, a lone carbon atom ends up
		// adding 0.2864 × 10 = 2.864.
		return cmr * 10.;
	}
}
